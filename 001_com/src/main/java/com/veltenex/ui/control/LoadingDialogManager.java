/*
 * Keeps at most one loading dialog per manager, tied to an Activity that is held through a weak
 * reference. setContext must come first. Every show variant goes through showDialog, which builds
 * and shows a dialog only when the context is a live, non-finishing Activity and no dialog is
 * held. Both dismiss and user cancellation end in cancel, which resets the state so the next show
 * can proceed.
 */
package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;

import com.veltenex.loop.LoopScheduler;

import java.lang.ref.WeakReference;

public final class LoadingDialogManager {

    /**
     * Weak, so the manager does not keep a finished Activity alive; once the context is collected,
     * showDialog does nothing.
     */
    private WeakReference<Context> contextRef;

    private LoadingDialog dialog;

    private boolean showing;

    private Runnable cancelTask;

    public final void setContext(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    public final void show(String title, boolean cancancel) {
        showDialog(title, cancancel, null);
    }

    public final void show(String title) {
        showDialog(title, false, null);
    }

    public final void dismiss() {
        cancel();
    }

    /**
     * Show the loading dialog, cancelable.
     */
    public final void showWithCancel(String title, OnCancelCallback callback) {
        showDialog(title, true, callback);
    }

    public final boolean isShowing() {
        return showing;
    }

    private void showDialog(String message, boolean cancelable, OnCancelCallback callback) {
        if (contextRef != null) {
            Context ctx = contextRef.get();
            if (ctx != null && ctx instanceof Activity) {
                // A second show while a dialog is held is ignored, even with a different title or
                // callback.
                if (dialog != null)
                    return;
                if (!((Activity) ctx).isFinishing()) {
                    LoadingDialog dialog2 = new LoadingDialog(ctx);
                    // Cancelable governs both the back key and outside touches, and either path
                    // reaches LoadingCancelListener and then cancel.
                    dialog2.setCanceledOnTouchOutside(cancelable);
                    dialog2.setCancelable(cancelable);
                    if (callback != null)
                        dialog2.setOnCancelListener(new LoadingCancelListener(this, callback));
                    else
                        dialog2.setOnCancelListener(new LoadingCancelListener(this));

                    dialog = dialog2;
                    dialog.show();
                    showing = true;
                }
            }
        }
    }


    final void cancel() {
        showing = false;
        
        if (cancelTask != null) {
            LoopScheduler.getInstance().remove(cancelTask);
            cancelTask = null;        
        }        
        
        if (dialog != null) {
            final LoadingDialog targetDialog = dialog;            
            // Dismiss failures are swallowed, so the dialog field is still reset and a later show
            // is not blocked.
            try {
                targetDialog.dismiss();
            } catch (Exception e) {
                // Ignore
            }
            dialog = null;
        }
    }
}
