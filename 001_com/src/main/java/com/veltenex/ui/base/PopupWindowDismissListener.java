/*
 * Dismiss listener for BBBasePopupWindow that behaves the same way as PopupWindowDismissHandler:
 * it runs the optional ActionCallback, then turns passcode off for single-instance windows.
 */
package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.manager.AppStateManager;

final class PopupWindowDismissListener implements PopupWindow.OnDismissListener {
    final BBBasePopupWindow popupWindow;

    PopupWindowDismissListener(BBBasePopupWindow window) {
        this.popupWindow = window;
    }

    public final void onDismiss() {
        if (this.popupWindow.dismissListener != null) {
            this.popupWindow.dismissListener.onAction();
        }
        // Only single-instance windows reset the passcode flag when they close.
        if (this.popupWindow.singleInstance) {
            AppStateManager.getInstance().setPasscodeEnabled(false);
        }
    }
}
