package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

/**
 * Sends the edited status; the screen waits for my_info_changed (or the 10 s timeout).
 */
final class StatusUpdateCallback implements InputCallback {
    final BTSettingProfileView view;

    StatusUpdateCallback(BTSettingProfileView view, byte unused) {
        this.view = view;
    }

    @Override
    public final void onFinish(String value) {
        if (AuthRequests.changeSignature(value)) {
            view.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
