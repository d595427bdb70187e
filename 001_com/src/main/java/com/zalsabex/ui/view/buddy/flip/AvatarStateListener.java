package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.loop.MainLoop;
import com.veltenex.notify.Listener;

/**
 * An avatar changed: the card is refreshed, on the main loop.
 */
final class AvatarStateListener implements Listener, Runnable
{
    final BTBuddyFlipView flipView;

    AvatarStateListener(final BTBuddyFlipView view)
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
