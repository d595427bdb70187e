/*
 * Fires 6 s after LocationFinder.start and settles the lookup. It reports the first known location
 * it can find. Failing that, it reports an error code chosen from which providers were marked
 * enabled. Unlike LocationFinder.getLastLocation, it accepts system fixes of any age.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppContext;
import com.veltenex.log.DelayedTask;
import com.veltenex.manager.PrivacySettings;

import java.util.Iterator;

final class LocationFinderStartTask extends DelayedTask {
	final LocationFinder owner;

	LocationFinderStartTask(LocationFinder locationFinder)
	{
	    super();
	    owner = locationFinder;
	}

	@Override
	protected final void start()
	{		
	    Location location = null;
	    if (owner.primaryProvider != null)
	    {
	        location = owner.primaryProvider.getLastLocation();
	    }
	    Location providerLocation = location;
	    if (providerLocation == null && owner.secondaryProvider != null)
	    {
	        providerLocation = owner.secondaryProvider.getLastLocation();
	    }
	    Location systemLocation = providerLocation;
	    if (systemLocation == null)
	    {
	        LocationManager lm = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
	        if (lm != null)
	        {
	            // The first system provider with any last-known fix wins, however old that fix is.
	            Iterator<String> itr = lm.getAllProviders().iterator();
	            while (true)
	            {
	                if (!itr.hasNext())
	                {
	                    break;
	                }
	                String p = itr.next();
	                systemLocation = lm.getLastKnownLocation(p);
	                if (systemLocation != null)
	                {
	                    break;
	                }
	            }
	        }
	    }
	    Location l = systemLocation;
	    if (l == null && owner.primaryEnabled && owner.secondaryEnabled)
	    {
	        Location cachedLocation = PrivacySettings.getInstance().getCachedLocation();
	        // Accepted when either coordinate is more than 1e-6 away from -1, so only (-1, -1)
	        // counts as unset.
	        if ((Math.abs(cachedLocation.getLatitude() - -1.0) > 1.0E-6) || (Math.abs(cachedLocation.getLongitude() - -1.0) > 1.0E-6))
	        {
	            l = cachedLocation;
	        }
	    }
	    if (l == null)
	    {
	        // Example: primaryEnabled true and secondaryEnabled false with no location gives 4097,
	        // which FallbackResultListener passes on as 4099.
	        if (!owner.primaryEnabled)
	        {
	            owner.listener.onError(4099);
	        }
	        else
	        {
	            if (!owner.secondaryEnabled)
	            {
	                owner.listener.onError(4097);
	            }
	            else
	            {
	                owner.listener.onError(4100);
	            }
	        }
	    }
	    else
	    {
	        owner.listener.onLocation(l);
	    }
	}
}
