/*
 * Runnable posted by ProfilePostLoadTask that shows a network-error toast, then calls _hideOp on
 * the owning task's activity.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class ShowNetworkErrorRunnable implements Runnable {
    final ProfilePostLoadTask owner;

    ShowNetworkErrorRunnable(ProfilePostLoadTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ToastManager.showToastRes(R.string.hud_error_network);
        this.owner.activity._hideOp();
    }
}
