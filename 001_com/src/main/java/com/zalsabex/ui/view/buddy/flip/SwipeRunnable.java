package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.log.DelayedTask;

/**
 * Rejects lastUserId once the stamp has shown (BTBuddyFlipView.finishSwipe).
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
        flipView.finishSwipe(false);
    }
}
