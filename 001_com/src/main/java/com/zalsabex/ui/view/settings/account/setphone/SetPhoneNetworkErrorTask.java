package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.core.ToastManager;

/**
 * Fires 15000 ms after the number is confirmed unless the bind answer cancels it: hides the
 * progress and shows the network error toast.
 */
final class SetPhoneNetworkErrorTask extends DelayedTask {
    final BTSetPhoneNumberView owner;

    SetPhoneNetworkErrorTask(BTSetPhoneNumberView owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final void start() {
        owner._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
