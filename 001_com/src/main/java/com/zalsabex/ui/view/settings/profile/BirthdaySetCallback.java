package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

/**
 * Sends the birthday the picker gives (yyyyMMdd); the screen waits for my_info_changed.
 */
final class BirthdaySetCallback implements InputCallback {
    final BTSettingProfileView view;

    BirthdaySetCallback(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onFinish(String value) {
        if (AuthRequests.changeBirthDay(Integer.parseInt(value))) {
            view.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
