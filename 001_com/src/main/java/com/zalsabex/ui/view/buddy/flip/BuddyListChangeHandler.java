package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "buddy_list_change": the card user may have become a buddy, so the card is refreshed.
 */
final class BuddyListChangeHandler extends MainThreadListener
{
    final BTBuddyFlipView flipView;

    BuddyListChangeHandler(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        flipView.refreshCard(false);
    }
}
