/*
 * Confirm-button handler for showLibraryErrorPopup: it dismisses the dialog and then ends the
 * process with System.exit(0), so no code after the click runs.
 */
package com.veltenex.manager;

import android.view.View;

import com.veltenex.ui.control.ContentDialogWrapper;

final class LogoutExitListener implements android.view.View.OnClickListener {
    final LogoutPopupManager owner;
    final ContentDialogWrapper dialog;

    LogoutExitListener(LogoutPopupManager logoutpopupmanager, ContentDialogWrapper dialogwrapper) {
        owner = logoutpopupmanager;
        dialog = dialogwrapper;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        System.exit(0);
    }
}
