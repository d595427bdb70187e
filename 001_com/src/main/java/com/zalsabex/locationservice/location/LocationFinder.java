/*
 * Finds one location from two LocationProvider instances, with a 6 s deadline. start launches the
 * secondary provider and then, unless paused, the primary one, each with its own
 * SelectionListener. It records from their start status whether each counts as enabled, then posts
 * LocationFinderStartTask. getLastLocation picks the best fix already known. stop ends both
 * providers and the pending task and nulls timeoutTask, and LocationService builds a new finder
 * for every lookup.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppContext;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PrivacySettings;

public final class LocationFinder {
	LocationProvider primaryProvider;
    LocationProvider secondaryProvider;
    LocationListener listener;
    /**
     * Reports a fallback result when 6 s pass after start; stop cancels it and sets it to null.
     */
    DelayedTask timeoutTask = new LocationFinderStartTask(this);
    private boolean paused = false;
    private boolean fastMode = false;
    private int providerStatus = 0;
    private SelectionListener networkCallback = new NetworkFixListener(this);
    private SelectionListener timeoutCallback = new TimeoutFixListener(this);
    /**
     * Both stay true until start reads the provider statuses; LocationFinderStartTask and
     * LocationTimeoutRunnable use them to choose an error code.
     */
    boolean primaryEnabled = true;
    boolean secondaryEnabled = true;
    /**
     * 30 minutes in milliseconds; older system fixes are skipped.
     */
    private static final long LocationExpireTime = 1800000;

    public final Location getLastLocation() {
        Location aLocation = null;
        // A missing provider is created here but not started, so its last location may be empty.
        if (primaryProvider == null)
        {
            primaryProvider = new LocationProvider();
        }
        aLocation = primaryProvider.getLastLocation();
        if (aLocation == null)
        {
            if (secondaryProvider == null)
            {
                secondaryProvider = new LocationProvider();
            }
            aLocation = secondaryProvider.getLastLocation();
        }
        if (aLocation == null)
        {
            LocationManager lm = (LocationManager)AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
            if (lm != null)
            {
                Location lastLocation = null;
                for (String s : lm.getAllProviders())
                {
                    lastLocation = lm.getLastKnownLocation(s);
                    if (lastLocation != null)
                    {
                        // Example: a fix 40 minutes old gives 2400000 ms, over the limit, so it is
                        // dropped and the next provider is tried.
                        if (lastLocation == null ? true : 
                            TimeUtils.nowMillis() - lastLocation.getTime() > LocationExpireTime) {
                            lastLocation = null;
                        }
                        else {
                            break;
                        }
                    }                    
                }
                aLocation = lastLocation;
            }
        }
        if (aLocation == null)
        {
            // The cached location is used only when neither provider was marked disabled at start.
            if (primaryEnabled && secondaryEnabled)
            {
                // -1 marks a cached location that was never set
                Location aLocation2 = PrivacySettings.getInstance().getCachedLocation();
                // Accepted when either coordinate differs from -1, so only (-1, -1) is rejected.
                if ((aLocation2.getLatitude() != -1.0) || (aLocation2.getLongitude() != -1.0))
                {
                    aLocation = aLocation2;
                }
            }
        }
        return aLocation;
    }
    /**
     * Must be set before start; when true, only the secondary provider is started.
     */
    public final void setPaused(boolean paused0)
    {
        paused = paused0;
    }
    /**
     * Passed to both providers at start, so it must be set before it.
     */
    public final void setFastMode(boolean fb)
    {
        fastMode = fb;
    }
    public final boolean isPrimaryEnabled()
    {
        return primaryEnabled;
    }
    public final boolean isSecondaryEnabled()
    {
        return secondaryEnabled;
    }
    public final void start(LocationListener locationListener)
    {
        listener = locationListener;
        if (secondaryProvider == null)
        {
            secondaryProvider = new LocationProvider();
        }
        // primaryEnabled comes from the secondary provider's status and secondaryEnabled from the
        // primary's; a status of 4099 or 4097 respectively turns the flag off.
        providerStatus = secondaryProvider.start(false, fastMode, timeoutCallback);
        primaryEnabled = providerStatus != 4099;
        
        if (!paused) {
            if (primaryProvider == null) {
            	primaryProvider = new LocationProvider();
            }
            providerStatus = primaryProvider.start(true, fastMode, networkCallback);
            secondaryEnabled = providerStatus != 4097;            
        } else {
        	if (!primaryEnabled) {
        		// Paused with the primary marked off: the error is reported at once and no timeout
        		// is posted.
        		listener.onError(4100);
        		return;
        	}
        }
        
        // LocationFinderStartTask is posted to settle the lookup with a location or an error after
        // 6 s.
        LoopScheduler.getInstance().postDelayed(timeoutTask, 6000);
    }
    public final void stop()
    {
        if (secondaryProvider != null)
        {
            secondaryProvider.stop();
            secondaryProvider = null;
        }
        if (primaryProvider != null)
        {
            primaryProvider.stop();
            primaryProvider = null;
        }
        if (timeoutTask != null)
        {
            // Cancels the pending 6 s task so it does not report to the listener after stop.
            timeoutTask.cancelRunnable();
            timeoutTask = null;
        }
    }
    
}
