package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.log.DelayedTask;

/**
 * Likes lastUserId once the stamp has shown (BTBuddyFlipView.finishSwipe).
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
        flipView.finishSwipe(true);
    }
}
