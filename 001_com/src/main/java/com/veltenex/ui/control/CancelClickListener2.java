/*
 * Handles the cancel button of a BaseConfirmBox: reports true to the callback if it is still
 * alive, then dismisses the box.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CancelClickListener2 implements android.view.View.OnClickListener
{
    final BaseConfirmBox owner;

    CancelClickListener2(BaseConfirmBox baseconfirmbox)
    {
        owner = baseconfirmbox;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.m_callback != null && owner.m_callback.get() != null)
            owner.m_callback.get().onBBPopupConfirmBoxButtonClicked(true);
        owner.dismiss();
    }
}
