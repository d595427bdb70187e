/*
 * Default action of the Play services banner button. It asks Play services for the error
 * resolution intent that matches the status found at init and sends it with request code 1101.
 * When no intent exists it shows the error toast, and a cancelled intent is only logged.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class PlayServiceFixClickListener implements View.OnClickListener {
    final BTSettingNotificationView view;

    PlayServiceFixClickListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        try {
            PendingIntent intent = GooglePlayServicesUtil.getErrorPendingIntent(view.googlePlayStatus, view.getActivity(), 1101);

            if (intent != null) {
                intent.send();
            } else {
                ToastManager.showToastRes(R.string.label_google_play_service_error);
            }
        } catch (PendingIntent.CanceledException e) {
            Logger.log(e);
        }
    }
}
