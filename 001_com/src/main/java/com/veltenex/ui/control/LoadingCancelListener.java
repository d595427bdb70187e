/*
 * Cancel listener for the loading dialog: on a user cancel it clears the manager's state and
 * dismisses the dialog, then runs the optional callback.
 */
package com.veltenex.ui.control;

import android.content.DialogInterface;

import com.veltenex.log.Logger;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {

    final LoadingDialogManager manager;

    private OnCancelCallback callback;

    public LoadingCancelListener(LoadingDialogManager mgr, OnCancelCallback cb) {
        manager = mgr;
        callback = cb;
    }

    public LoadingCancelListener(LoadingDialogManager mgr) {
        manager = mgr;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger.debug("Dialog canceled:%s", dialog);
        // Clearing the manager first lets the callback show a new loading dialog, because
        // showDialog refuses while a dialog is held.
        manager.cancel();

        if (callback != null)
            callback.onCancel();
    }
}
