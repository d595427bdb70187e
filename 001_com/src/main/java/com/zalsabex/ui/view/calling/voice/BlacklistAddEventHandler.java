/*
 * Handles event_acked command results for the view's pending blacklist request. A result is
 * ignored unless its request id equals the view's requestId, so every result is ignored while no
 * request is pending. On success, the blacklist add runs on AnyThreadExecutor and
 * BlacklistUpdateCallback then continues on the UI thread; on failure, the wait indicator is
 * hidden and a network error toast is shown.
 */
package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class BlacklistAddEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    BlacklistAddEventHandler(final BTCallingVoiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent busEvent) {
        final CommandResult res = (CommandResult)busEvent;
        final RequestId requestId = res.mRequestId;
        if (this.view.requestId == null || !this.view.requestId.equals(requestId)) {
            return;
        }
        if (res.isSuccess()) {
            bolts.Task.call(new BlacklistAddCallable(this), AnyThreadExecutor.EXECUTOR).continueWith(new BlacklistUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
        }
        else {
            this.view._hideOp();
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
