/*
 * Connects a LocationFinder to the callers waiting on LocationService. Each finder error is turned
 * into the service's own error code, and a found location goes to every registered listener. A
 * location, or error 4098, ends the request by stopping the finder and clearing the listeners;
 * other errors only notify.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.log.TimeUtils;
import com.veltenex.manager.PrivacySettings;

import java.util.Iterator;

/**
 * Forwards LocationFinder results to every pending LocationRequestListener.
 */
final class FallbackResultListener implements LocationListener {

    final LocationService owner;

    FallbackResultListener(LocationService locationService) {
        super();
        owner = locationService;
    }

    @Override
    public final void onError(int error)
    {
        int fallbackError = 4096;
        // Cleared for every error, so the timeout runnable, which acts only while requesting is
        // true, will not report again, and the next requestLocation can start a new lookup.
        owner.requesting = false;
        boolean stop = false;
        // Example: a finder error of 4098 reaches listeners as 4097, and it is the only code that
        // stops the finder and clears the request.
        switch (error)
        {
            default:
                fallbackError = 4096;
                stop = false;
                break;
            case 4098:
                fallbackError = 4097;
                stop = true;
                break;
            case 4097:
                fallbackError = 4099;
                stop = false;
                break;
            case 4099:
                fallbackError = 4100;
                stop = false;
                break;
        }
        
        // listeners is a CopyOnWriteArraySet, so a listener may remove itself during this loop.
        Iterator itr = owner.listeners.iterator();
        while (itr.hasNext())
        {
            LocationRequestListener listener = (LocationRequestListener) itr.next();
            listener.onError(fallbackError);
        }
        if (stop)
        {
            if (owner.locationFinder != null)
            {
                owner.locationFinder.stop();
                owner.locationFinder = null;
            }
            owner.clearRequests();
        }
    }

    @Override
    public final void onLocation(Location location)
    {
        owner.requesting = false;
        // Only selectedLocation and lastFixTime are updated, not lastLocation, so this result
        // feeds the recent-location shortcut in requestLocation but not the first check in
        // getLocation.
        owner.selectedLocation = (location);
        owner.lastFixTime = TimeUtils.currentUnixSeconds();
        Iterator itr = owner.listeners.iterator();
        while (itr.hasNext())
        {
            LocationRequestListener listener = (LocationRequestListener) itr.next();
            listener.onGetNiceLocation(location);
        }
        if (owner.locationFinder != null)
        {
            owner.locationFinder.stop();
            owner.locationFinder = null;
        }
        PrivacySettings.getInstance().cacheLocation(location);
        // Runs after notifying, because it cancels the pending timeout and empties the listener
        // set.
        owner.clearRequests();
    }
    
}
