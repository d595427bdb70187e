/*
 * Cancel callback for the profile activity. disableFacebookHint runs only when showPauseWarning
 * returns false, so a shown warning leaves the hint untouched.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.OnCancelCallback;

final class ProfileExitListener implements OnCancelCallback {
    final BTSettingProfileActivity activity;

    ProfileExitListener(BTSettingProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        if (!BTSettingProfileActivity.showPauseWarning(this.activity)) {
            BTSettingProfileActivity.disableFacebookHint(this.activity);
        }

    }
}
