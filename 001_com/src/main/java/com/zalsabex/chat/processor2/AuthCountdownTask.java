/*
 * Counts completions of the post-login loads that receive LoginResponseHandler.authCountdownTask.
 * At threshold (3) on a first login, or threshold-1 (2) on reauthentication, it resets the count
 * to 0, posts "authed_event" and schedules AuthStateNotifyTask.
 */
package com.zalsabex.chat.processor2;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class AuthCountdownTask implements Runnable
{
    @Override
    public final void run() {
        ++LoginResponseHandler.pendingCount;
        if ((!LoginResponseHandler.reauthenticating && LoginResponseHandler.pendingCount == LoginResponseHandler.threshold)
        		|| (LoginResponseHandler.reauthenticating && LoginResponseHandler.pendingCount == LoginResponseHandler.threshold - 1))
        {
            LoginResponseHandler.pendingCount = 0;
            EventBus2.getNetworkBus().postEvent("authed_event", new BusEvent(LoginResponseHandler.reauthenticating));
            LoopScheduler.getInstance().post(new AuthStateNotifyTask(this));
        }
    }
}
