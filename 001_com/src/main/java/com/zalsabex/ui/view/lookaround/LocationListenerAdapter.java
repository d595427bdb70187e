/*
 * Passes location request callbacks on to the look-around view: an error code goes straight to
 * showError, and a usable fix goes to onLocationReceived.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationRequestListener;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;

final class LocationListenerAdapter
    implements LocationRequestListener
{

    final BTLookAroundView view;

    LocationListenerAdapter(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onError(int i)
    {
        view.showError(i);
    }

    @Override
    public final void onGetNiceLocation(Location location)
    {
        // With a recorded start time the elapsed milliseconds go into the event name; a start 1500
        // ms ago gives "getLocation:1500". Zero or less skips tracking.
        if(view.lastLocationTime > 0L)
        {
            Logger.trackEvent((new StringBuilder("getLocation:")).append(System.currentTimeMillis() - view.lastLocationTime).toString(), "get_location", MyInfoManager.getMyUserId());
        }
        view.onLocationReceived(location);
    }
}
