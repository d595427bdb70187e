/*
 * Confirm-box callback. A true flag calls _displayOp with an empty label and the activity's
 * profileCallback; a false flag calls disableFacebookHint instead.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ProfileLogoutConfirmListener implements ConfirmBoxCallback {
    final BTSettingProfileActivity activity;

    ProfileLogoutConfirmListener(BTSettingProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean confirmed) {
        if (confirmed) {
            this.activity._displayOp("", this.activity.profileCallback);
        } else {
            BTSettingProfileActivity.disableFacebookHint(this.activity);
        }

    }
}
