/*
 * Action for recoverable Play services errors that have no dedicated case in the view. It builds a
 * resolution through GoogleApiAvailability from the clicked view's context and the stored status.
 * It sends the resolution when present and otherwise shows the not-supported toast.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

final class PlayServiceResolveClickListener implements View.OnClickListener {
    final BTSettingNotificationView view;

    PlayServiceResolveClickListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Built from the stored status and its resolution intent. The toast appears whenever
            // this result has no resolution to send.
            PendingIntent resolution = GoogleApiAvailability.getInstance().getErrorResolutionPendingIntent(
                    v.getContext(), new ConnectionResult(view.googlePlayStatus));
            // Wrapping the intent in a ConnectionResult lets hasResolution decide whether there is
            // anything to send.
            ConnectionResult result = new ConnectionResult(view.googlePlayStatus, resolution);
            if (result.hasResolution()) {
                result.getResolution().send();
            } else {
                ToastManager.showToastRes(R.string.hud_not_support_for_google_play);
            }
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent is only logged, and the screen stays as it is.
            Logger.log(e);
        }
    }
}
