package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "request_user_error": user info could not be loaded; the card is refreshed and, with no user to show, the error message appears.
 */
final class RequestErrorHandler extends MainThreadListener
{
    final BTBuddyFlipView flipView;

    RequestErrorHandler(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        flipView.refreshCard(true);
    }
}
