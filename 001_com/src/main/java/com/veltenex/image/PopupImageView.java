/*
 * Popup variant whose touch interception comes only from the popup's gesture detector, replacing
 * the tap-to-close release handling of BBImageLoadingView.
 */
package com.veltenex.image;

import android.content.Context;
import android.view.MotionEvent;

final class PopupImageView extends BBImageLoadingView {

    final ImagePopup popup;

    public PopupImageView(ImagePopup popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.popup.gestureDetector.onTouchEvent(ev);
    }
}
