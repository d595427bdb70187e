package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.loop.MainLoop;
import com.veltenex.notify.Listener;

/**
 * A buddy was added or removed: the card is refreshed, on the main loop.
 */
final class BuddyChangeListener implements Listener, Runnable
{
    final BTBuddyFlipView flipView;

    BuddyChangeListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void fire(Object data)
    {
        MainLoop.getInstance().post(this);
    }

    @Override
    public final void run()
    {
        flipView.refreshCard(false);
    }
}
