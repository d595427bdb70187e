/*
 * Returns a lobby login response, reusing the cached one or logging in again from stored or
 * freshly obtained credentials. Stored session credentials for AppConfig.counter come first;
 * without them it asks GameAuthManager for a user token. A FIRST_CODE reply triggers one more
 * login with a fresh GameAuthManager token alone. A NONE_CODE result is saved through
 * LoginSessionCache, so later calls return it from the cache.
 */
package com.zalsabex.liveshow.login;

import Mobile.Game.GameOAuthResponse;

import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.game.GameAuthManager;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

public final class LoginHelper {
    public LoginHelper() {
    }

    public static ZalsabexLoginResponse getLoginResponse() {
        ZalsabexLoginResponse response = LoginSessionCache.getCached();
        if(response == null) {
            String userToken = "";
            String token = "";
            String sessionKey = "";
            GameOAuthResponse gameOAuth;
            Pair session = AppContext.getInstance().getSession().loadCredentials(AppConfig.counter.intValue());
            // The stored pair is used only when its token (second) is non-empty. A stored session
            // key with an empty token is dropped, and a GameAuthManager token is fetched instead.
            if(session != null && !TextUtils.isEmpty((CharSequence) session.second)) {
                sessionKey = (String) session.first;
                token = (String) session.second;
            } else {
                gameOAuth = GameAuthManager.getInstance().authenticate("10050", AppConfig.secretDigest, "gop10050://");
                if(gameOAuth != null) {
                    userToken = gameOAuth.auth_user_token;
                } else {
                    Logger.error("GOP auth error %s", new Object[] { gameOAuth });
                }
            }

            // True only when all three are empty, for example with no stored pair and a failed
            // authenticate. The method then returns null without trying to log in.
            boolean missingCredentials = TextUtils.isEmpty(userToken) && TextUtils.isEmpty(token) && TextUtils.isEmpty(sessionKey);
            if(!missingCredentials) {
                response = AppContext.getInstance().login(userToken, token, sessionKey, "zalsabex://u/" + AppConfig.counter);
                // the stored session was rejected, log in again with a fresh GOP token
                if(response != null && response.ErrorCode.intValue() == ZalsabexLoginJob.FIRST_CODE) {
                    // If authenticate fails here, the FIRST_CODE response from the first login is
                    // kept and returned.
                    gameOAuth = GameAuthManager.getInstance().authenticate("10050", AppConfig.secretDigest, "gop10050://");
                    if(gameOAuth != null) {
                        response = AppContext.getInstance().login(gameOAuth.auth_user_token, "", "", "zalsabex://u/" + AppConfig.counter);
                    }
                }

                // A response with any other code is logged and still returned, so callers must
                // check ErrorCode; only success is cached.
                if(response != null) {
                    if(response.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE) {
                        LoginSessionCache.saveSession(AppConfig.counter.intValue(), response);
                    } else {
                        Logger.error("TalkTalk Login Error %d", new Object[] { response.ErrorCode });
                    }
                }
            } else {
                response = null;
            }
        }

        return response;
    }
}
