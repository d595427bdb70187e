/*
 * Delayed task that, when it runs, hides the owner's busy overlay and shows a network-error toast;
 * it keeps no state besides the owner.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorTask extends DelayedTask{

    final BTSettingAccountView owner;

    NetworkErrorTask(BTSettingAccountView owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final void start() {
        owner._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
