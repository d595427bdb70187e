/*
 * Hides the progress message shown by _displayOp, then shows the network-error toast. The order
 * matters so the toast is not left under a wait message.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorRunnable implements Runnable {

    final BTSettingPrivacyView view;

    NetworkErrorRunnable(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
