/*
 * Handles the message button: closes the LikeConfirmBox, then dispatches the owner's user id as an
 * Integer through the ManagerHub message event dispatcher.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.manager.hub.ManagerHub;

final class LikeMessageClickListener implements android.view.View.OnClickListener
{
    final LikeConfirmBox owner;

    LikeMessageClickListener(LikeConfirmBox likeconfirmbox)
    {
        owner = likeconfirmbox;
    }

    @Override
    public final void onClick(View view)
    {
        owner.dismiss();
        ManagerHub.getInstance().messageEvent.getDispatcher().dispatch(Integer.valueOf(owner.userId));
    }
}
