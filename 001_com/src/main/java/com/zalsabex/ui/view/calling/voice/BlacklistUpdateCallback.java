/*
 * UI-thread continuation after the blacklist add. It hides the wait indicator, posts
 * on_blacklist_updated with the user id, shows a confirmation toast and ends the call through
 * endCall. It runs whatever the task's outcome, because the task is never inspected.
 */
package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class BlacklistUpdateCallback implements bolts.Continuation {
    final BlacklistAddEventHandler handler;

    BlacklistUpdateCallback(final BlacklistAddEventHandler blacklistAddEventHandler) {
        this.handler = blacklistAddEventHandler;
    }

    @Override
    public java.lang.Object then(final bolts.Task task) {
        this.handler.view._hideOp();
        EventBus2.getNetworkBus().postEvent("on_blacklist_updated", new BusEvent(Integer.valueOf(this.handler.view.userId)));
        ToastManager.showToastRes(R.string.hud_blacklist_updated);
        this.handler.view.endCall();
        return null;
    }
}
