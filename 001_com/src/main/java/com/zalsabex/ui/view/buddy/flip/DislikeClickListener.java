package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.veltenex.loop.LoopScheduler;

/**
 * The dislike button: stamps the card and, after the stamp, SwipeRunnable rejects the user and
 * flings the card to the left.
 */
final class DislikeClickListener implements View.OnClickListener
{
    final BTBuddyFlipView flipView;

    DislikeClickListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onClick(View view)
    {
        int userId = flipView.currentUserId;
        if (userId == -1 || flipView.hasPendingAction || flipView.swipeRunnable == null)
        {
            return;
        }
        flipView.hasPendingAction = true;
        flipView.lastUserId = userId;
        if (flipView.flipSensor != null)
        {
            flipView.flipSensor.animate(false, flipView.stampView, null);
        }
        LoopScheduler.getInstance().schedule(flipView.swipeRunnable, 400L);
    }
}
