package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.log.DelayedTask;

/**
 * Runs 15 s after the loading state was shown: the card is refreshed once more and, when still no
 * user can be shown, the error message replaces the loading state.
 */
final class FlipLoadingTimeout extends DelayedTask
{
    final BTBuddyFlipView flipView;

    FlipLoadingTimeout(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    protected final void start()
    {
        if (flipView.loadingTimeoutRunnable == this)
        {
            flipView.loadingTimeoutRunnable = null;
        }
        flipView.refreshCard(true);
    }
}
