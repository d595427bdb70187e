/*
 * Confirm handler for LikePopup: it dismisses the popup and reports false, returning early when
 * the weak reference or its target is gone.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmClickListener implements
        View.OnClickListener
{
    final LikePopup popup;

    LikeConfirmClickListener(LikePopup paramLikePopup)
    {
        this.popup = paramLikePopup;
    }

    public final void onClick(View paramView)
    {
        this.popup.popup.dismiss();
        if ((this.popup.listener == null) || (this.popup.listener
                .get() == null))
            return;
        this.popup.listener.get().onResult(false);
    }
}
