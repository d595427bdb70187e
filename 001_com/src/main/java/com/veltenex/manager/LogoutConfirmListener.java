/*
 * Confirm-button handler for showErrorPopup: it dismisses the dialog first and then calls
 * LogoutManager.resetState, leaving the process running, unlike the library-error handler, which
 * exits.
 */
package com.veltenex.manager;

import android.view.View;

import com.veltenex.ui.control.ContentDialogWrapper;

final class LogoutConfirmListener implements android.view.View.OnClickListener {
    final LogoutPopupManager owner;
    final ContentDialogWrapper dialog;

    LogoutConfirmListener(LogoutPopupManager logoutpopupmanager, ContentDialogWrapper dialogwrapper) {
        owner = logoutpopupmanager;
        dialog = dialogwrapper;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        LogoutManager.resetState();
    }
}
