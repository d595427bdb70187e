/*
 * Fires when the reconnect check started by ConnectFacebookClickListener gets no answer within ten
 * seconds, closing the progress overlay with a network error toast.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.core.ToastManager;

final class BindTimeoutTask extends DelayedTask {
    final BTLinkFacebookView view;
    
    BindTimeoutTask(BTLinkFacebookView notificationView) {
        this.view = notificationView;
    }

    @Override
    protected final void start() {
        this.view._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
