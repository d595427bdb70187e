/*
 * Click listener that forwards any click to onEditClick of the profile view, ignoring the clicked
 * view.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileEditClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileEditClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.onEditClick();
    }
}
