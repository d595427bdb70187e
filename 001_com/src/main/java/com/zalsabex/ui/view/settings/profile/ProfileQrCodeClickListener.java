/*
 * Click listener that opens BTSettingQRActivity for the profile view's userId, using the view's
 * own context to launch it.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.ui.view.settings.qrcode.BTSettingQRActivity;

final class ProfileQrCodeClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileQrCodeClickListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTSettingQRActivity.start(this.view.getContext(), this.view.userId);
    }
}
