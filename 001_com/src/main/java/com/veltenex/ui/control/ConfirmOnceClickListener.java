/*
 * Handles the confirm button of a single-button BaseConfirmBox. It acts like the two-button
 * confirm handler, reporting false to a live callback and then dismissing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmOnceClickListener implements android.view.View.OnClickListener
{
    final BaseConfirmBox owner;

    ConfirmOnceClickListener(BaseConfirmBox baseconfirmbox)
    {
        owner = baseconfirmbox;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.m_callback != null && owner.m_callback.get() != null)
            owner.m_callback.get().onBBPopupConfirmBoxButtonClicked(false);
        owner.dismiss();
    }
}
