/*
 * Closes the options popup when a touch lands outside it, and leaves every other touch to the
 * popup's own handling.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
    final EffectsPopupWindow popup;

    DismissOnTouchListener(EffectsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result;
        // ACTION_OUTSIDE arrives only because the popup is made outside-touchable. Returning true
        // consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
