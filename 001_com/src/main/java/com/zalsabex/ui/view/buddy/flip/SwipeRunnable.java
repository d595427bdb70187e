package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.device.DeviceUtil;
import com.veltenex.log.DelayedTask;

/**
 * Rejects lastUserId: the dislike is recorded, the card flies off to the left and the next card
 * is shown.
 */
final class SwipeRunnable extends DelayedTask
{
    final BTBuddyFlipView flipView;

    SwipeRunnable(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    protected final void start()
    {
        int userId = flipView.lastUserId;
        if (userId == -1 || flipView.getActivity() == null || flipView.flipView == null)
        {
            flipView.resetLikeState(-1);
            return;
        }
        flipView.getCachedView();
        flipView.rejectUser(userId);
        if (flipView.userLoader != null && DeviceUtil.isAnimationSupported())
        {
            flipView.userLoader.dismiss(flipView.flipView, false);
        }
        flipView.resetLikeState(-1);
        flipView.refreshCard(false);
    }
}
