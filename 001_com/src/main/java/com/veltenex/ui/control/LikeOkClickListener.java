/*
 * Handles the OK button of the single-button LikeConfirmBox. It only closes the box.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeOkClickListener implements android.view.View.OnClickListener
{
    final LikeConfirmBox owner;

    LikeOkClickListener(LikeConfirmBox likeconfirmbox)
    {
        owner = likeconfirmbox;
    }

    @Override
    public final void onClick(View view)
    {
        owner.dismiss();
    }
}
