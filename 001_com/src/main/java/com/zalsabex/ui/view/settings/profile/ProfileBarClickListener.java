/*
 * Click listener that forwards any click to onBarClick of the profile view, ignoring which view
 * fired.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileBarClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileBarClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.onBarClick();
    }
}
