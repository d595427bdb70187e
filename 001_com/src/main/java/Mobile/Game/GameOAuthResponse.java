/*
 * Immutable Wire protobuf message of nine fields. It echoes the request id, app id and key
 * alongside a success flag, two token strings, a repeated scope list, an open id and a redirect
 * URL. It is built directly or through GameOAuthResponse$Builder. Both routes end in the
 * nine-argument constructor, which stores the scope list through immutableCopyOf. equals and
 * hashCode cover every field in declaration order.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuthResponse extends Message {

    public static final String DEFAULT_REQID = "";
    public static final Long DEFAULT_APPID = 0L;
    public static final String DEFAULT_APP_SECRET_KEY = "";
    /**
     * DEFAULT_SUCCESS is false, but an unset success field is still null, because the constructor
     * never applies these defaults.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_AUTH_USER_TOKEN = "";
    public static final String DEFAULT_AUTH_FULL_TOKEN = "";
    public static final List<String> DEFAULT_AUTH_SCOPE = Collections.emptyList();
    public static final String DEFAULT_OPEN_ID = "";
    public static final String DEFAULT_REDIRECT_URL = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reqid ;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long appid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String app_secret_key;

    /**
     * As a Boolean, success has three states: null, true and false. Code that unboxes it must
     * handle null.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean success ;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String auth_user_token ;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String auth_full_token ;

    /**
     * Tag 7 is repeated, so the field is a list of strings rather than a single value.
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> auth_scope;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String open_id ;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String redirect_url;

    public GameOAuthResponse(String reqid, Long appid ,String app_secret_key, Boolean success
            , String auth_user_token, String auth_full_token, List<String> auth_scope, String open_id, String redirect_url) {
        this.reqid = reqid;
        this.appid = appid;
        this.app_secret_key = app_secret_key;
        this.success = success;
        this.auth_user_token = auth_user_token;
        this.auth_full_token = auth_full_token;
        // Unlike the eight scalar fields, the list is stored as returned by
        // Message.immutableCopyOf.
        this.auth_scope = immutableCopyOf(auth_scope);
        this.open_id = open_id;
        this.redirect_url = redirect_url;
    }

    GameOAuthResponse(GameOAuthResponse$Builder builder) {
        // Arguments must stay in parameter order. Seven of the nine are Strings, so swapping two
        // of them still compiles and silently moves values between fields.
        this(builder.reqid, builder.appid, builder.app_secret_key, builder.success
                , builder.auth_user_token, builder.auth_full_token, builder.auth_scope, builder.open_id, builder.redirect_url);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GameOAuthResponse)) {
            return false;
        }
        GameOAuthResponse other = (GameOAuthResponse) obj;
        return equals(reqid, other.reqid)
                && equals(appid, other.appid)
                && equals(app_secret_key, other.app_secret_key)
                && equals(success, other.success)
                && equals(auth_user_token, other.auth_user_token)
                && equals(auth_full_token, other.auth_full_token)
                && equals(auth_scope, other.auth_scope)
                && equals(open_id, other.open_id)
                && equals(redirect_url, other.redirect_url);
    }

    @Override
    public final int hashCode() {
        // The value is computed once and cached in the inherited hashCode field; a sum of exactly
        // 0 is recomputed on each call. Example: only success=TRUE (hash 1231) gives 1231, 45547,
        // 1685239, then 62353844 after the null auth_scope adds 1. The next multiply by 37
        // overflows and wraps to a negative int, which is acceptable for a hash.
        int result = hashCode;
        if (result == 0) {
            result = reqid != null ? reqid.hashCode() : 0;
            result = result * 37 + (appid != null ? appid.hashCode() : 0);
            result = result * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0);
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (auth_user_token != null ? auth_user_token.hashCode() : 0);
            result = result * 37 + (auth_full_token != null ? auth_full_token.hashCode() : 0);
            result = result * 37 + (auth_scope != null ? auth_scope.hashCode() : 1);
            result = result * 37 + (open_id != null ? open_id.hashCode() : 0);
            result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
