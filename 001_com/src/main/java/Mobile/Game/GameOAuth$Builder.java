/*
 * Collects the six GameOAuth fields through chainable setters and turns them into an immutable
 * GameOAuth with build(). A builder starts empty or is seeded from an existing message. Setters
 * then overwrite single fields before build() is called.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class GameOAuth$Builder extends Message.Builder<GameOAuth> {

    public String reqid;
    public Long appid;
    public String app_secret_key;
    public List<String> scope;
    public String redirect_url;
    public Integer os_type;

    public GameOAuth$Builder() {
    }

    /**
     * A null message leaves every field null. The scope list is put into a new ArrayList, so
     * editing this builder's list does not touch the source message's list.
     */
    public GameOAuth$Builder(GameOAuth message) {
        super(message);
        if (message != null) {
            this.reqid = message.reqid;
            this.appid = message.appid;
            this.app_secret_key = message.app_secret_key;
            this.scope = message.scope == null ? null : new ArrayList<>(message.scope);
            this.redirect_url = message.redirect_url;
            this.os_type = message.os_type;
        }
    }

    public final GameOAuth$Builder reqid(String reqid) {
        this.reqid = reqid;
        return this;
    }

    public final GameOAuth$Builder appid(Long appid) {
        this.appid = appid;
        return this;
    }

    public final GameOAuth$Builder app_secret_key(String app_secret_key) {
        this.app_secret_key = app_secret_key;
        return this;
    }

    public final GameOAuth$Builder scope(List<String> scope) {
        // The list is checked by Message.Builder.checkForNulls, and whatever that returns is
        // stored.
        this.scope = checkForNulls(scope);
        return this;
    }

    public final GameOAuth$Builder redirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
        return this;
    }

    public final GameOAuth$Builder os_type(Integer os_type) {
        this.os_type = os_type;
        return this;
    }

    @Override
    public final GameOAuth build() {
        return new GameOAuth(this);
    }
}
