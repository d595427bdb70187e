package com.zalsabex.ui.view.settings.profile;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

/**
 * Sends the new name; a blank name is not sent. The screen waits for my_info_changed (or the 10 s
 * timeout).
 */
final class NameUpdateCallback implements InputCallback {
    final BTSettingProfileView view;

    NameUpdateCallback(BTSettingProfileView view, byte unused) {
        this.view = view;
    }

    @Override
    public final void onFinish(String value) {
        if (value == null || TextUtils.isEmpty(value.trim())) {
            return;
        }
        if (AuthRequests.changeNickname(value.trim())) {
            view.startLoadTask();
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
