/*
 * Decides what follows a LobbyLoginCallable run. A NONE_CODE response is cached and persisted
 * through LoginSessionCache under AppConfig.counter, and an expiry code ends the cycle. Any other
 * outcome, such as a null response, another error code or a faulted task, is logged and the
 * connect broadcast is sent again, which can start a new login round in
 * LobbyRetryBroadcastReceiver.
 */
package com.zalsabex.liveshow.broadcast;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

final class LobbyRetryCallback implements Continuation {
    final LobbyRetryBroadcastReceiver receiver;
    final Context context;

    LobbyRetryCallback(LobbyRetryBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public final Object then(Task task) {
        if(task.isCompleted() && task.getResult() != null) {
            ZalsabexLoginResponse response = (ZalsabexLoginResponse)task.getResult();
            if(response.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE) {
                Logger.debug("[lobby] - save the login information");
                LoginSessionCache.saveSession(AppConfig.counter.intValue(), response);
                return null;
            }

            if(response.ErrorCode.intValue() == ZalsabexLoginJob.THIRD_CODE || response.ErrorCode.intValue() == ZalsabexLoginJob.FIRST_CODE) {
                Logger.error("[lobby] cannot retry with expiry token or session, abort the action");
                return null;
            }
        }

        // In Bolts a faulted task also counts as completed but has a null result, so faults skip
        // the block above and are logged here.
        if(task.isFaulted()) {
            Logger.debug("[lobby] login fault");
            Logger.error(task.getError());
        }

        Logger.debug("[lobby] - retry scheduled again");
        // No delay is added here; the spacing between rounds comes from the sleeps inside
        // LobbyLoginCallable.
        LobbyRetryBroadcastReceiver.scheduleReconnect(this.context);
        return null;
    }
}
