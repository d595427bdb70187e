package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.device.DeviceUtil;
import com.veltenex.log.DelayedTask;

/**
 * Likes lastUserId: the like is recorded, the card flies off to the right and the next card is
 * shown. A match (a user who liked first) gets the liked-buddy popup.
 */
final class FlipActionListener extends DelayedTask
{
    final BTBuddyFlipView flipView;

    FlipActionListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    protected final void start()
    {
        int userId = flipView.lastUserId;
        // The view may be gone by the time the stamp has finished.
        if (userId == -1 || flipView.getActivity() == null || flipView.flipView == null)
        {
            flipView.resetLikeState(-1);
            return;
        }
        flipView.getCachedView();
        flipView.addLikedUser(userId);
        if (flipView.userLoader != null && DeviceUtil.isAnimationSupported())
        {
            flipView.userLoader.dismiss(flipView.flipView, true);
        }
        flipView.resetLikeState(-1);
        flipView.refreshCard(false);
        flipView.showLikedBuddyPopup(userId);
    }
}
