/*
 * Input callback that submits a new nickname only when it passes local checks. When it fails them,
 * it stays silent or shows a toast.
 */
package com.zalsabex.ui.view.settings.profile;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

final class UserNameValidateCallback implements InputCallback {
    final BTSettingProfileView view;

    private UserNameValidateCallback(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    UserNameValidateCallback(BTSettingProfileView view, byte unused) {
        this(view);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish(String name) {
        String currentName = ((TextView) this.view.findViewById(R.id.userNameUI)).getText().toString();
        // Needs text that is non-empty, not blank and different from the userNameUI label. The
        // comparison uses the untrimmed text, so " Bob" against "Bob" passes.
        if (!TextUtils.isEmpty(name) && !currentName.equals(name) && name.trim().length() > 0) {
            // Lower-casing makes the check case-insensitive: "MyZalsabex" gets the invalid-name
            // toast and no request is sent.
            if (name.toLowerCase().contains("zalsabex")) {
                ToastManager.showToastRes(R.string.invalid_user_name_hint);
            } else if (!AuthRequests.getInstance().changeNickname(name)) {
                ToastManager.showToastRes(R.string.hud_error_network);
            } else {
                this.view.startLoadTask();
            }
        }

    }
}
