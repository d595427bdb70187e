/*
 * Deadline for a LocationService request, posted 6 s after the latest requestLocation. If a lookup
 * is still running, it stops waiting and looks for a usable last-known location. Failing that, it
 * picks an error code from the state of the providers. It then tells every waiting listener and
 * clears the request. The GpsLocator or LocationFinder keeps running until GpsStopTask or
 * FallbackStopTask stops it 14 s or 54 s later, as DeviceUtil.useShortTimeout chooses.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppContext;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

import java.util.Iterator;

final class LocationTimeoutRunnable implements Runnable {
    
    final LocationService owner;

    LocationTimeoutRunnable(LocationService locationService)
    {
        super();
        owner = locationService;
    }

    @Override
    public synchronized final void run()
    {
        // False after any result, failure or earlier timeout, in which case nothing is done.
        if (owner.requesting)
        {
            Logger.e("location - failed to get the location");
            Location l = null;
            int mStatus = 4096;
            if (owner.gpsLocator != null)
            {
                l = owner.gpsLocator.getLastLocation();
                LocationManager lm = (LocationManager)AppContext.getApplication().
                        getSystemService(Context.LOCATION_SERVICE);
                if (l == null && lm != null)
                {
                    Iterator<String> itr = lm.getAllProviders().iterator();
                    while (itr.hasNext())
                    {
                        String p = itr.next();
                        // Without permission the run ends here before notifying, leaving
                        // requesting true and the listeners waiting.
                        if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)) {
                            Logger.e(new PermissionCheckException());
                            return;
                        }
                        l = lm.getLastKnownLocation(p);
                        if (l != null)
                        {
                            // Fixes over 30 minutes old are skipped, unlike in
                            // LocationFinderStartTask.
                            if (owner.isStale(l))
                            {
                                l = null;
                            }
                            else
                            {
                                break;
                            }
                        }
                    }
                }
                // Example: gps enabled, network disabled and no location gives 4100; with both
                // enabled it gives 4103.
                if (l != null)
                {
                    mStatus = 4096;
                }
                else if (lm == null)
                {
                    mStatus = 4097;
                }
                else if (!lm.isProviderEnabled("gps") && !lm.isProviderEnabled("network"))
                {
                    mStatus = 4102;
                }
                else if (!lm.isProviderEnabled("network"))
                {
                    mStatus = 4100;
                }
                else if (!lm.isProviderEnabled("gps"))
                {
                    mStatus = 4099;
                }
                else
                {
                    mStatus = 4103;
                }
                owner.gpsTimeoutTask = new GpsStopTask(this);
                // The locator is not stopped now; GpsStopTask stops it 14 s or 54 s later.
                LoopScheduler.getInstance().postDelayed(owner.gpsTimeoutTask, DeviceUtil.useShortTimeout() ? 14000 : 54000);
            }
            else
            {
                mStatus = 4096;
            }
            if (owner.locationFinder != null)
            {
                // Replaces any location found above, so when both a locator and a finder exist,
                // the finder's answer and status decide.
                l = owner.locationFinder.getLastLocation();
                // Example: primary marked enabled but secondary not gives 4099; the status is used
                // only when no location was found.
                if (!owner.locationFinder.isPrimaryEnabled() && !owner.locationFinder.isSecondaryEnabled())
                {
                    mStatus = 4102;
                }
                else
                {
                    if (!owner.locationFinder.isSecondaryEnabled())
                    {
                        mStatus = 4099;
                    }
                    else
                    {
                        if (!owner.locationFinder.isPrimaryEnabled())
                        {
                            mStatus = 4100;
                        }
                        else
                        {
                            mStatus = 4103;  
                        }
                    }
                }
                owner.fallbackTimeoutTask = new FallbackStopTask(this);
                LoopScheduler.getInstance().postDelayed(owner.fallbackTimeoutTask, DeviceUtil.useShortTimeout() ? 14000 : 54000);
            }
            // Every waiting listener gets the same location, or the same status.
            if (l != null)
            {
                Iterator itr = owner.listeners.iterator();
                while (itr.hasNext())
                {
                    LocationRequestListener listener = (LocationRequestListener) itr.next();
                    listener.onGetNiceLocation(l);
                }
            }
            else
            {
                Iterator itr = owner.listeners.iterator();
                while (itr.hasNext())
                {
                    LocationRequestListener listener = (LocationRequestListener) itr.next();
                    listener.onError(mStatus);
                }
            }
            // Listeners are dropped and requesting is reset, so the next requestLocation starts a
            // new lookup.
            owner.clearRequests();
            owner.requesting = false;
        }
    }
}
