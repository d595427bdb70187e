/*
 * Handles the Play services sign-in prompt: it first tries the resolution intent that Play
 * services gives for the error code, and falls back to the system add-account screen when there is
 * none.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.veltenex.log.Logger;
import com.google.android.gms.common.GooglePlayServicesUtil;

class BBBuzzLocationOffHost$PlayServicesSignInClickListener implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;
    final int errorCode;

    BBBuzzLocationOffHost$PlayServicesSignInClickListener(BBBuzzLocationOffHost outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(final View view) {
        try {
            final PendingIntent errorPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(this.errorCode, this.outer.getActivity(), 1121);
            if (errorPendingIntent != null) {
                errorPendingIntent.send();
            }
            else {
                // The fallback starts as a new task and sets account_types to "com.google", so the
                // add-account screen offers only Google accounts.
                final Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("account_types", new String[] { "com.google" });
                this.outer.getActivity().startActivity(intent);
            }
        }
        catch (PendingIntent.CanceledException ex) {
            // A cancelled resolution intent is logged and otherwise ignored.
            Logger.logException(ex);
        }
    }
}
