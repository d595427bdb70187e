/*
 * Mutable staging area for GameOAuthResponse: nine public fields are set directly or through
 * chainable setters, and build() hands them to the message's package-private constructor. Seeding
 * from an existing response fills every field so single values can be changed before rebuilding.
 * Only auth_scope needs extra handling, both on copy-in and in its setter.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class GameOAuthResponse$Builder extends Message.Builder<GameOAuthResponse> {

    /**
     * All fields are public and start null. Whatever is set here at build() time becomes the
     * message's value, including null.
     */
    public String reqid;
    public Long appid;
    public String app_secret_key;
    public Boolean success;
    public String auth_user_token;
    public String auth_full_token;
    public List<String> auth_scope;
    public String open_id;
    public String redirect_url;

    public GameOAuthResponse$Builder() {
    }

    /**
     * super runs before the null check. A null message therefore leaves all nine fields null.
     * auth_scope is placed in a fresh ArrayList so edits here leave the original message's list as
     * it was.
     */
    public GameOAuthResponse$Builder(GameOAuthResponse message) {
        super(message);
        if (message != null) {
            this.reqid = message.reqid;
            this.appid = message.appid;
            this.app_secret_key = message.app_secret_key;
            this.success = message.success;
            this.auth_user_token = message.auth_user_token;
            this.auth_full_token = message.auth_full_token;
            this.auth_scope = message.auth_scope == null ? null : new ArrayList<>(message.auth_scope);
            this.open_id = message.open_id;
            this.redirect_url = message.redirect_url;
        }
    }

    public final GameOAuthResponse$Builder reqid(String reqid) {
        this.reqid = reqid;
        return this;
    }

    public final GameOAuthResponse$Builder appid(Long appid) {
        this.appid = appid;
        return this;
    }

    public final GameOAuthResponse$Builder app_secret_key(String app_secret_key) {
        this.app_secret_key = app_secret_key;
        return this;
    }

    public final GameOAuthResponse$Builder success(Boolean success) {
        this.success = success;
        return this;
    }

    public final GameOAuthResponse$Builder auth_user_token(String auth_user_token) {
        this.auth_user_token = auth_user_token;
        return this;
    }

    public final GameOAuthResponse$Builder auth_full_token(String auth_full_token) {
        this.auth_full_token = auth_full_token;
        return this;
    }

    public final GameOAuthResponse$Builder auth_scope(List<String> auth_scope) {
        // Passed through checkForNulls from Message.Builder, and its return value is what is kept.
        this.auth_scope = checkForNulls(auth_scope);
        return this;
    }

    public final GameOAuthResponse$Builder open_id(String open_id) {
        this.open_id = open_id;
        return this;
    }

    public final GameOAuthResponse$Builder redirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
        return this;
    }

    @Override
    public final GameOAuthResponse build() {
        return new GameOAuthResponse(this);
    }
}
