/*
 * Asks Google Play services for the resolution screen that matches the stored error code and
 * starts it; request code 1121 is the same value as the host's REQUEST_GOOGLE_PLAY_SERVICE.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.google.android.gms.common.GooglePlayServicesUtil;

class BBBuzzLocationOffHost$PlayServicesErrorClickListener implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;
    final int errorCode;

    BBBuzzLocationOffHost$PlayServicesErrorClickListener(BBBuzzLocationOffHost outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(final View view) {
        try {
            final PendingIntent errorPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(this.errorCode, this.outer.getActivity(), 1121);
            // A null PendingIntent means Play services has no resolution for this code, so only an
            // error toast is shown.
            if (errorPendingIntent != null) {
                errorPendingIntent.send();
            }
            else {
                ToastManager.showToastRes(R.string.label_google_play_service_error);
            }
        }
        catch (PendingIntent.CanceledException ex) {
            // A cancelled intent is only logged; the user sees nothing.
            Logger.logException(ex);
        }
    }
}
