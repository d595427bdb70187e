/*
 * Wraps a PopupDialog around a caller-supplied content view, with no title bar and a transparent
 * window background. It can show the dialog either cancelable or not. Both show methods skip
 * show() when LogoutPopupManager reports that the dialog's context activity is not alive.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.ui.base.PopupDialog;

public final class ContentDialogWrapper {
    protected PopupDialog dialog;

    public ContentDialogWrapper(Context context, View contentView) {
        this.dialog = new PopupDialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(contentView);
        ColorDrawable transparent = new ColorDrawable(0);
        this.dialog.getWindow().setBackgroundDrawable(transparent);
    }

    public final void showNotCancelable() {
        this.dialog.setCancelable(false);
        if (LogoutPopupManager.isActivityAlive(this.dialog.getContext())) {
            this.dialog.show();
        }

    }

    public final void showCancelable() {
        this.dialog.setCancelable(true);
        // Cancelable mode also closes the dialog on a touch outside its window, not only on back.
        this.dialog.setCanceledOnTouchOutside(true);
        if (LogoutPopupManager.isActivityAlive(this.dialog.getContext())) {
            this.dialog.show();
        }

    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
