package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.manager.AppStateManager;

/**
 * Dismiss listener for BBBasePopupWindow. It first runs the window's ActionCallback, if any, and
 * then turns the passcode flag off when the window is marked singleInstance.
 */
final class PopupWindowDismissHandler implements PopupWindow.OnDismissListener {
	final BBBasePopupWindow popupWindow;

    PopupWindowDismissHandler(BBBasePopupWindow window) {
        super();
        this.popupWindow = window;
    }

	@Override
	public final void onDismiss() {
		if (popupWindow.dismissListener != null) {
            popupWindow.dismissListener.onAction();
        }
        // Only single-instance windows reset the passcode flag when they close.
        if (popupWindow.singleInstance) {
            AppStateManager.getInstance().setPasscodeEnabled(false);
        }
	}
}
