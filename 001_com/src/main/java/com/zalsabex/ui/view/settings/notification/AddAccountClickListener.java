/*
 * Handles the sign-in button of the Google Play banner, which the view wires up for the
 * sign-in-required and invalid-account statuses. It first tries the Play services resolution for
 * the stored status. When there is none, it opens the system add-account screen limited to the
 * com.google account type.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.veltenex.log.Logger;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class AddAccountClickListener implements View.OnClickListener {
    final BTSettingNotificationView view;

    AddAccountClickListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        try {
            PendingIntent intent = GooglePlayServicesUtil.getErrorPendingIntent(view.googlePlayStatus, view.getActivity(), 1101);

            // A null intent means Play services offers no resolution for this status, so the
            // add-account fallback runs instead.
            if (intent != null) {
                intent.send();
            } else {
                Intent i = new Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("account_types", new String[]{"com.google"});
                view.getActivity().startActivity(i);
            }
        } catch (PendingIntent.CanceledException e) {
            Logger.log(e);
        }
    }
}
