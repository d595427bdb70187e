/*
 * Dismisses the image popup on a confirmed single tap, which GestureDetector reports only once no
 * second tap follows; the tap counts as consumed.
 */
package com.veltenex.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapDismissListener extends GestureDetector.SimpleOnGestureListener {

    final ImagePopup popup;

    TapDismissListener(ImagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        this.popup.m_popup.dismiss();
        return true;
    }
}
