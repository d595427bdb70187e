/*
 * Dismiss listener for PopupDialog. It first runs the dialog's DismissCallback, if any, and then
 * turns the passcode flag off when the dialog's showing flag is set.
 */
package com.veltenex.ui.base;

import android.content.DialogInterface;

import com.veltenex.manager.AppStateManager;

final class PopupDialogDismissListener implements DialogInterface.OnDismissListener {
    final PopupDialog dialog;

    PopupDialogDismissListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void onDismiss(DialogInterface dialogInterface) {
        if (dialog.dismissCallback != null) {
            dialog.dismissCallback.onDismissed();
        }
        if (dialog.showing) {
            AppStateManager.getInstance().setPasscodeEnabled(false);
        }
    }
}
