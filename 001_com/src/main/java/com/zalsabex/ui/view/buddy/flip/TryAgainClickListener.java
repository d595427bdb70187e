package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

/**
 * The try-again button of the error panel: shows the loading state again and restarts location
 * tracking (which asks for the permission when it is missing).
 */
final class TryAgainClickListener implements View.OnClickListener
{
    final BTBuddyFlipView flipView;

    TryAgainClickListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onClick(View view)
    {
        flipView.refreshCard(false);
        flipView.startFlip();
    }
}
