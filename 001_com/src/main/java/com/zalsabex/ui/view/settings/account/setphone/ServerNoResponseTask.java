/*
 * Timeout task for the bind request: when it runs, it hides the busy overlay and shows a
 * server-no-response toast, unless a listener has cancelled it first.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.core.ToastManager;

final class ServerNoResponseTask extends DelayedTask {
    final BTPhoneValidateView owner;

    ServerNoResponseTask(BTPhoneValidateView owner) {
        super();
        this.owner = owner;
    }

    protected final void start() {
        owner._hideOp();
        ToastManager.showToastRes(R.string.server_no_response);
    }
}
