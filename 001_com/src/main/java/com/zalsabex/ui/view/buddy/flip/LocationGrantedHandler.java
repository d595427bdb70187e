package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "PERMISSION_LOCATION_GRANTED": location tracking starts and with it the flip.
 */
final class LocationGrantedHandler extends MainThreadListener
{
    final BTBuddyFlipView flipView;

    LocationGrantedHandler(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        flipView.startFlip();
    }
}
