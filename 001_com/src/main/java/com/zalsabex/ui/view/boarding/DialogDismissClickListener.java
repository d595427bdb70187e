/*
 * Click handler for a splash popup. One tap dismisses the popup and then moves the splash activity
 * on to its next screen.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class DialogDismissClickListener
        implements View.OnClickListener {

    final PopupHelper dialog;
    final BTSplashActivity activity;

    DialogDismissClickListener(BTSplashActivity splashActivity, PopupHelper popup) {
        activity = splashActivity;
        dialog = popup;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        activity.startNextActivity();
    }

}
