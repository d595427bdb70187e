/*
 * Input callback that sends the entered signature. A false return from changeSignature shows a
 * network-error toast; otherwise startLoadTask begins the view's load task.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

final class SaveResultCallback implements InputCallback {
    final BTSettingProfileView view;

    private SaveResultCallback(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    SaveResultCallback(BTSettingProfileView view, byte unused) {
        this(view);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish(String signature) {
        // Unlike UserNameValidateCallback, no emptiness or equality check is made, so an empty or
        // unchanged signature is still sent.
        if (!AuthRequests.getInstance().changeSignature(signature)) {
            ToastManager.showToastRes(R.string.hud_error_network);
        } else {
            this.view.startLoadTask();
        }

    }
}
