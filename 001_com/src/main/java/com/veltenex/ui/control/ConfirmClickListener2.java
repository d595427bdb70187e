/*
 * Handles the confirm button of a two-button BaseConfirmBox: reports false to a live callback,
 * then dismisses the box whether or not a callback ran.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmClickListener2 implements android.view.View.OnClickListener
{
    final BaseConfirmBox owner;

    ConfirmClickListener2(BaseConfirmBox baseconfirmbox)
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
