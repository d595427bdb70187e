package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.loop.MainLoop;
import com.veltenex.notify.Listener;

/**
 * A flip like event carrying a user id: when this screen liked that user as a match, the
 * liked-buddy popup is shown, on the main loop.
 */
final class LikeStateListener implements Listener
{
    final BTBuddyFlipView flipView;

    LikeStateListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void fire(Object data)
    {
        if (data instanceof Integer)
        {
            MainLoop.getInstance().post(new LikedPopupRunnable(flipView, (Integer) data));
        }
    }

    static final class LikedPopupRunnable implements Runnable
    {
        final BTBuddyFlipView flipView;
        final int userId;

        LikedPopupRunnable(BTBuddyFlipView view, int id)
        {
            flipView = view;
            userId = id;
        }

        @Override
        public final void run()
        {
            if (flipView.getActivity() != null)
            {
                flipView.showLikedBuddyPopup(userId);
            }
        }
    }
}
