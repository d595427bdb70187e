/*
 * Cancel handler for LikePopup: it dismisses the popup and, if the weakly held listener is still
 * reachable, reports true.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeCancelClickListener implements View.OnClickListener {
    final LikePopup popup;

    LikeCancelClickListener(LikePopup popup) {
        this.popup = popup;
    }

    public final void onClick(View v) {
        this.popup.popup.dismiss();
        if ((this.popup.listener != null) && (this.popup.listener.
                get() != null))
            this.popup.listener.get().onResult(true);
    }
}
