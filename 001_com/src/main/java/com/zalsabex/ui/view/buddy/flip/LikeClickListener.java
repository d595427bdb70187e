package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UiPreferences;

/**
 * The like button. The first like asks through the like dialog; later ones stamp the card and,
 * after the stamp, FlipActionListener likes the user and flings the card to the right.
 */
final class LikeClickListener implements View.OnClickListener
{
    final BTBuddyFlipView flipView;

    LikeClickListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onClick(View view)
    {
        int userId = flipView.currentUserId;
        // Nothing is liked without a card, or while the last button action is still pending.
        if (userId == -1 || flipView.hasPendingAction)
        {
            return;
        }
        if (UiPreferences.getInstance()._getBoolean("flip_like_confirm", true))
        {
            flipView.showLikeConfirm(userId);
            return;
        }
        flipView.hasPendingAction = true;
        flipView.lastUserId = userId;
        // The stamp animation runs 400 ms; the like follows it.
        if (flipView.flipSensor != null)
        {
            flipView.flipSensor.animate(true, flipView.stampView, null);
        }
        LoopScheduler.getInstance().schedule(flipView.actionListener, 400L);
    }
}
