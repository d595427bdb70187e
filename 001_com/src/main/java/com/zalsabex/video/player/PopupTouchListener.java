/*
 * Touch handler that closes the sharing popup if it is showing. It always returns true, so every
 * touch it receives is consumed, whether or not the popup was open.
 */
package com.zalsabex.video.player;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.popup.getPopUp().isShowing()) {
            this.popup.getPopUp().dismiss();
        }

        return true;
    }

    PopupTouchListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
