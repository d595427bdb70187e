package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "PERMISSION_LOCATION_DENY": without location no recommendations come, so the error message (location first) is shown.
 */
final class LocationDenyHandler extends MainThreadListener
{
    final BTBuddyFlipView flipView;

    LocationDenyHandler(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        flipView.showErrorMessage();
    }
}
