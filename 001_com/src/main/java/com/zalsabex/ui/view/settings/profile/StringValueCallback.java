/*
 * Listener that parses the entered value as an integer birthday and sends it. Success reloads the
 * profile through startLoadTask; failure shows a network error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.StringValueListener;

final class StringValueCallback implements StringValueListener {
    
    final BTSettingProfileView profileView;
    StringValueCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void onValueSet(String value) {
        // Integer.parseInt throws NumberFormatException on non-numeric text, so the value must be
        // an integer string.
        if (!AuthRequests.getInstance().changeBirthDay(Integer.parseInt(value))) {
            ToastManager.showToastRes(R.string.hud_error_network);
        } else {
            profileView.startLoadTask();
        }
    }
}
