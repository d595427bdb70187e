/*
 * Touch interceptor installed on the PopupController's window; it decides for each touch whether
 * to consume it or let the popup handle it normally. It consumes a touch only when the
 * controller's _isAutoTouchClosed returns false and the touch is an outside touch. Every other
 * touch returns false.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

import com.veltenex.log.Logger;

final class PopupTouchListener implements View.OnTouchListener {
    final PopupController popup;

    private PopupTouchListener(PopupController popup) {
        this.popup = popup;
    }

    PopupTouchListener(PopupController popup, byte ignored) {
        this(popup);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consume = true;
        Logger.debug("Pop Touched:%s view:%s", event, v);
        // When the popup does not close on outside touches, swallow presses outside its bounds
        if (!this.popup._isAutoTouchClosed()) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Action 0 is ACTION_DOWN. Coordinates are relative to the popup, so a negative value,
            // or one at or past its width or height, lies outside it.
            if (event.getAction() == 0 && (x < 0 || x >= this.popup.m_popup.getWidth() || y < 0 || y >= this.popup.m_popup.getHeight())) {
                Logger.log("not in pop window:(%d,%d)", Integer.valueOf(this.popup.m_popup.getWidth()), Integer.valueOf(this.popup.m_popup.getHeight()));
                return consume;
            }
            // Action 4 is ACTION_OUTSIDE, which is also consumed so that it cannot dismiss the
            // popup.
            if (event.getAction() == 4) {
                return consume;
            }
        }
        return false;
    }
}
