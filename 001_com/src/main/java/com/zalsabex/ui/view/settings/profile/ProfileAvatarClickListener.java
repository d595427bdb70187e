/*
 * Click listener that hands the tapped view itself to showFieldEditor on the profile view.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileAvatarClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileAvatarClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        this.view.showFieldEditor(clicked);
    }
}
