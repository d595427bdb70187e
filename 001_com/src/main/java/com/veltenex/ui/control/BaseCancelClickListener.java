/*
 * Cancel-button handler for BasePopup: it lets the subclass react, closes the popup, then reports
 * true to the result listener if the weak reference still holds one.
 */
package com.veltenex.ui.control;

import android.view.View;

final class BaseCancelClickListener
        implements View.OnClickListener
{
    final BasePopup popup;

    BaseCancelClickListener(BasePopup paramPopup)
    {
        this.popup = paramPopup;
    }

    public final void onClick(View paramView)
    {
        this.popup.onButtonClicked();
        this.popup.popupHelper.dismiss();
        if ((this.popup.listener == null) || (this.popup.listener
                .get() == null))
            return;
        this.popup.listener.get().onResult(true);
    }
}
