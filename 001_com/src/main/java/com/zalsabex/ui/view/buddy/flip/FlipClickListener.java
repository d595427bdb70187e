package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

/**
 * A tap on the card, on devices without drag support: opens the like dialog for the card's user.
 */
final class FlipClickListener implements View.OnClickListener
{
    final BTBuddyFlipView flipView;

    FlipClickListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if (flipView.currentUserId != -1 && !flipView.hasPendingAction)
        {
            flipView.showLikeConfirm(flipView.currentUserId);
        }
    }
}
