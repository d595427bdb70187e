/*
 * Receives the GpsLocator result for LocationService and finishes the request. A found location
 * becomes the current fix, is cached and goes to every waiting listener. A failure code goes to
 * those listeners unchanged. Both paths clear requesting and the listener set.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PrivacySettings;

import java.util.Iterator;

final class ServiceLocationListener implements LocationCallback {

    final LocationService owner;

    ServiceLocationListener(LocationService locationService) {
        super();
        owner = locationService;
    }

    @Override
    public final void onLocationFound(Location location)
    {
        owner.requesting = false;
        owner.selectedLocation = (location);
        // Unlike FallbackResultListener, this also sets lastLocation, which getLocation returns
        // while it is under 30 minutes old.
        owner.lastLocation = location;
        owner.lastFixTime = TimeUtils.currentUnixSeconds();
        if (owner.gpsLocator != null)
        {
            // The locator is stopped by a posted ServiceStopRunnable rather than here, inside its
            // own callback.
            LoopScheduler.getInstance().post(new ServiceStopRunnable(this));
        }
        Iterator itr = owner.listeners.iterator();
        while (itr.hasNext())
        {
            LocationRequestListener listener = (LocationRequestListener) itr.next();
            listener.onGetNiceLocation(location);
        }
        PrivacySettings.getInstance().cacheLocation(location);
        owner.clearRequests();
    }

    @Override
    public final void onLocationFailed(int errorCode)
    {
        owner.requesting = false;
        if (owner.gpsLocator != null)
        {
            // On failure the locator is stopped at once, with no posted task.
            owner.gpsLocator.stop();
            owner.gpsLocator = null;
        }
        Iterator itr = owner.listeners.iterator();
        while (itr.hasNext())
        {
            LocationRequestListener listener = (LocationRequestListener) itr.next();
            listener.onError(errorCode);
        }
        owner.clearRequests();
    }
}
