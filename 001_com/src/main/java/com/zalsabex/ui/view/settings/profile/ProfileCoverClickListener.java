/*
 * Click listener that forwards any click to onCoverClick of the profile view, regardless of which
 * view was tapped.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileCoverClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileCoverClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.onCoverClick();
    }
}
