/*
 * Resets the arrow's rotation to zero when the popup is dismissed, undoing the 180-degree turn set
 * when it is shown.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

final class ArrowResetDismissListener implements PopupWindow.OnDismissListener {

    final TTSelectGiftView view;

    ArrowResetDismissListener(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        view.arrowView.setRotation(0);
    }

}
