/*
 * Click listener that calls BTSettingProfileView.refreshQrCode on its profile view, whichever view
 * was clicked.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileQrRefreshClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileQrRefreshClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTSettingProfileView.refreshQrCode(this.view);
    }
}
