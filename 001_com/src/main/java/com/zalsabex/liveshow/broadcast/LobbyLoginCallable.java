/*
 * Performs the blocking lobby login for LobbyRetryBroadcastReceiver on a background executor, with
 * up to five attempts. It returns as soon as a response carries NONE_CODE or one of the two expiry
 * codes. Otherwise it returns the last response, which may be null or carry another error code,
 * and LobbyRetryCallback judges it.
 */
package com.zalsabex.liveshow.broadcast;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;

final class LobbyLoginCallable implements Callable<ZalsabexLoginResponse> {
    final LobbyRetryBroadcastReceiver receiver;
    final String token;
    final String sessionKey;

    LobbyLoginCallable(LobbyRetryBroadcastReceiver receiver, String token, String sessionKey) {
        this.receiver = receiver;
        this.token = token;
        this.sessionKey = sessionKey;
    }

    public final ZalsabexLoginResponse call() throws InterruptedException {
        int attempt = 0;

        ZalsabexLoginResponse response;
        // up to five attempts, four seconds apart; stop early on success or an expired token/session
        do {
            Logger.debug("[lobby] - try to login at attempt %d", attempt);
            response = AppContext.getInstance().login("", this.token, this.sessionKey, "zalsabex://u/" + AppConfig.counter);
            if(response != null) {
                if(response.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE) {
                    Logger.debug("[lobby] - login ok");
                    return response;
                }

                if(response.ErrorCode.intValue() == ZalsabexLoginJob.THIRD_CODE || response.ErrorCode.intValue() == ZalsabexLoginJob.FIRST_CODE) {
                    Logger.error("[lobby] detect expiry token or session, abort further action");
                    return response;
                }
            }

            // The sleep follows every failed attempt, including the fifth, so five failures take
            // five login calls and about 20 seconds of sleep. An interrupt during the sleep throws
            // and faults the task.
            ++attempt;
            Thread.sleep(4000L);
        } while(attempt < 5);

        return response;
    }
}
