/*
 * Handles the continue button of the two-button LikeConfirmBox. It only closes the box.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeContinueClickListener implements android.view.View.OnClickListener
{
    final LikeConfirmBox owner;

    LikeContinueClickListener(LikeConfirmBox likeconfirmbox)
    {
        owner = likeconfirmbox;
    }

    @Override
    public final void onClick(View view)
    {
        owner.dismiss();
    }
}
