package com.zalsabex.ui.view.buddy.flip;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationRequestListener;

/**
 * A new fix goes to FlipManager, which fetches recommendations near it; on an error the last
 * known location is used instead.
 */
final class LocationTrackingListener implements LocationRequestListener
{
    final BTBuddyFlipView flipView;

    LocationTrackingListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onGetNiceLocation(Location location)
    {
        BTBuddyFlipView.updateLocation(location);
    }

    @Override
    public final void onError(int error)
    {
        flipView.refreshLastLocation(error);
    }
}
