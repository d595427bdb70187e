/*
 * Immutable Wire protobuf message with six fields: a request id, an unsigned 64-bit app id, a key
 * string, a repeated scope list, a redirect URL and a signed OS type. Both creation paths, direct
 * and through GameOAuth$Builder, end in the six-argument constructor. equals compares every field
 * through the helper inherited from Message, and hashCode mixes all six in declaration order.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuth extends Message {

    /**
     * None of these is applied by the constructor, so absent fields stay null rather than taking
     * these values.
     */
    public static final String DEFAULT_REQID = "";
    public static final Long DEFAULT_APPID = 0L;
    public static final String DEFAULT_APP_SECRET_KEY = "";
    public static final List<String> DEFAULT_SCOPE = Collections.emptyList();
    public static final String DEFAULT_REDIRECT_URL = "";
    public static final Integer DEFAULT_OS_TYPE = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reqid;

    /**
     * UINT64 sits in a signed Long, so wire values above Long.MAX_VALUE read as negative. os_type
     * below is a signed INT32 instead.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long appid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String app_secret_key ;

    @ProtoField(tag = 4, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> scope;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String redirect_url;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer os_type;

    public GameOAuth(String reqid, Long appid, String app_secret_key, List<String> scope, String redirect_url, Integer os_type) {
        this.reqid = reqid;
        this.appid = appid;
        this.app_secret_key = app_secret_key;
        // Only the list goes through Message.immutableCopyOf, and the field holds what that helper
        // returns. The scalar fields are stored as given.
        this.scope = immutableCopyOf(scope);
        this.redirect_url = redirect_url;
        this.os_type = os_type;
    }

    GameOAuth(GameOAuth$Builder builder) {
        this(builder.reqid, builder.appid, builder.app_secret_key, builder.scope, builder.redirect_url, builder.os_type);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GameOAuth)) {
            return false;
        }
        GameOAuth other = (GameOAuth) obj;
        return equals(reqid, other.reqid)
                && equals(appid, other.appid)
                && equals(app_secret_key, other.app_secret_key)
                && equals(scope, other.scope)
                && equals(redirect_url, other.redirect_url)
                && equals(os_type, other.os_type);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null list adds 1 while a null scalar adds 0. Example: only os_type=2 set gives 0, 0,
        // 0, then 1 at scope, 37 at redirect_url and 37*37+2=1371.
        if (result == 0) {
            result = reqid != null ? reqid.hashCode() : 0;
            result = result * 37 + (appid != null ? appid.hashCode() : 0);
            result = result * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0);
            result = result * 37 + (scope != null ? scope.hashCode() : 1);
            result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
            result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
