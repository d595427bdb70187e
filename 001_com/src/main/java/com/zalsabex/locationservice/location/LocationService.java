/*
 * Single shared entry point for the app's location. A test city chosen from the static table
 * overrides everything else. Otherwise getLocation answers at once from the last fix, the system's
 * last-known fixes or the cached location, while requestLocation answers later through
 * LocationRequestListener callbacks. A request collects listeners in a set, starts one GpsLocator
 * lookup (or a LocationFinder when GpsLocator is unavailable), and posts LocationTimeoutRunnable 6
 * s ahead. ServiceLocationListener, FallbackResultListener or the timeout then notifies every
 * listener and calls clearRequests, and the requesting flag keeps a second lookup from starting
 * meanwhile.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationService {
    private static LocationService instance = null;
    
    /**
     * Parallel lists: the same index gives a city's name, country code and location.
     */
    private static ArrayList<String> cityNames = new ArrayList<String>();
    private static ArrayList<String> countryCodes = new ArrayList<String>();
    private static ArrayList<Location> cityLocations = new ArrayList<Location>();
    
    /**
     * Holds the chosen city when selectedIndex is not 0, and otherwise the latest fix from either
     * lookup path.
     */
    Location selectedLocation;
    GpsLocator gpsLocator;
    /**
     * GpsStopTask and FallbackStopTask posted after a timeout; requestLocation removes them before
     * starting a new lookup so they cannot stop it.
     */
    DelayedTask gpsTimeoutTask;
    LocationFinder locationFinder;
    DelayedTask fallbackTimeoutTask;
    /**
     * Set only by ServiceLocationListener; getLocation returns it while it is under 30 minutes
     * old.
     */
    Location lastLocation;
    /**
     * Unix seconds of the last fix; 0 forces the next request to look again.
     */
    int lastFixTime;
    /**
     * True from the start of a lookup until its result, its failure or the timeout; while it is
     * true, new listeners only join the waiting set.
     */
    boolean requesting = false;
    
    /**
     * Being a set, adding the same listener twice leaves one entry; its iterators walk a snapshot,
     * so callbacks may add or remove listeners during notification.
     */
    CopyOnWriteArraySet<LocationRequestListener> listeners = new CopyOnWriteArraySet<LocationRequestListener>();
    
    /**
     * Longitude comes before latitude, so the Taipei entry is stored at latitude 25.304231,
     * longitude 121.564012.
     */
    private static void addCity(String cityName, String countryCode, double lng, double lat)
    {
        Location aLocation = new Location("fake");
        aLocation.setLatitude(lat);
        aLocation.setLongitude(lng);
        cityNames.add(cityName);
        countryCodes.add(countryCode);
        cityLocations.add(aLocation);
    }
    
    /**
     * Valid indexes are 0 to 9; any other index throws IndexOutOfBoundsException from the list.
     * Index 0 sets selectedLocation back to null and the region to SG.
     */
    public final void selectCity(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        selectedLocation = (cityLocations.get(selectedIndex));
        PhoneRegionHelper.getInstance().setCustomRegion(countryCodes.get(selectedIndex));
    }
    
    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    public static LocationService getInstance()
    {
        if (instance == null)
        {
            // Created on first use and then kept in the static field.
            instance = new LocationService();
        }
        return instance;
    }
    
    private LocationService()
    {        
    }

    // index 0 is the real system location, the others are fixed test cities
    static
    {
        // A null location keeps the three lists aligned for the System entry.
        cityLocations.add((Location)(null));
        cityNames.add("System");
        countryCodes.add("SG");
        addCity("Taipei - Taiwan", "TW", 121.564012, 25.304231);
        addCity("Bangkok - Thailand", "TH", 100.49, 13.75);
        addCity("Beijing - China", "CN", 116.379, 39.88);
        addCity("Shanghai - China", "CN", 121.504, 31.234);
        addCity("Yangon - Myanmar", "MM", 96.1572062, 16.786805);
        addCity("Tehran - Iran", "IR", 50.930136, 35.6961);
        addCity("Ahvas - Iran", "IR", 48.6691333, 31.3136144);
        addCity("US - USA", "US", -118.267118, 34.043125);
        addCity("North Pole", "Arctic", 0, 88.88);
    }

    /**
     * Returns the static list itself, so a caller's changes are seen by every other user.
     */
    public static ArrayList<String> getCityNames()
    {
        return cityNames;
    }
    
    /**
     * 0 means the real device location; any other value pins every answer to that city.
     */
    private int selectedIndex = 0;
    
    public final Location getLocation() throws PermissionCheckException
    {
        Location result = null;
        // A selected city is returned without a permission check or a staleness test.
        if (selectedIndex != 0)
        {
            result = selectedLocation;
        }
        else
        {
            if (lastLocation != null && !isStale(lastLocation))
            {
                result = lastLocation;
            }
            else
            {
                // Checked only when a system lookup is needed, so city and recent answers work
                // without permission.
                if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)) {
                    throw new PermissionCheckException();
                }
                
                Location l = null;
                LocationManager lm = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
                
                try {
                if (lm != null)
                    {
                        Location networkLocation = lm.getLastKnownLocation("network");
                        Location gpsLocation = lm.getLastKnownLocation("gps");
            
                        // When just one of the two fixes is present, it is returned without any
                        // age check.
                        if (networkLocation != null && gpsLocation == null)
                        {
                            return networkLocation;
                        }
                        if (gpsLocation != null && networkLocation == null)
                        {
                            return gpsLocation;
                        }
                        Location bestLocation = networkLocation;
                        if (networkLocation != null && gpsLocation != null)
                        {
                            long dt = gpsLocation.getTime() - networkLocation.getTime();
                            boolean isSignificantlyNewer = dt > 60000;
                            // Example: a gps fix taken 90 s after the network fix gives dt = 90000
                            // and is chosen. Within ±60 s the int cast matters: an accuracy gap of
                            // -0.5 truncates to 0, so the network fix is kept.
                            boolean isSignificantlyOlder = dt < -60000;
                    
                            // prefer the gps fix when it is much newer, or not much older and more accurate
                            if (isSignificantlyNewer)
                            {
                                bestLocation = gpsLocation;
                            }
                            else if (!isSignificantlyOlder
                                    && (int)(gpsLocation.getAccuracy() - networkLocation.getAccuracy()) < 0)
                            {
                                bestLocation = gpsLocation;
                            }
                            if (!isStale(bestLocation))
                            {
                                return bestLocation;
                            }
                            // When the chosen fix is over 30 minutes old, the earlier lastLocation
                            // is returned even though it failed the freshness test above.
                            if (lastLocation != null)
                            {
                                return lastLocation;
                            }
                        }
                
                        // Reached when both fixes are missing, or when both are stale and there is
                        // no lastLocation; the first non-null fix of any provider and any age is
                        // returned.
                        for (String p : lm.getAllProviders())
                        {
                            bestLocation = lm.getLastKnownLocation(p);
                            if (bestLocation != null)
                            {
                                return bestLocation;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from LocationManager is logged, and the fallbacks below are
                    // used.
                    Logger.e("%s", e.getMessage());
                }
                Location fallbackLocation = null;
                // At index 0, selectedLocation is the last lookup result, or null after index 0
                // was selected.
                if (selectedLocation != null)
                {
                    fallbackLocation = selectedLocation;
                }
                else
                {
                    Location cachedLocation = PrivacySettings.getInstance().getCachedLocation();
                    // Here both coordinates must differ from -1, while LocationFinder accepts a
                    // cached location when either one does.
                    if ((cachedLocation.getLatitude() != -1.0) && (cachedLocation.getLongitude() != -1.0))
                    {
                        fallbackLocation = cachedLocation;
                    }
                }
                l = fallbackLocation;
                result = l;
            }                
        }
        // May be null when no source had a location.
        return result;
    }
    
    public final void removeListener(LocationRequestListener listener)
    {
        // Removing a listener that is not waiting has no effect.
        listeners.remove(listener);
    }
    
    /**
     * Null counts as stale and a selected city never does. Example: a fix 29 minutes old is
     * 1740000 ms, under the 1800000 ms limit, so it is fresh.
     */
    final boolean isStale(Location location)
    {
        boolean isStale = true;
        if (location != null)
        {
            if (selectedIndex != 0)
            {
                isStale = false;
            }
            else
            {
                if (TimeUtils.nowMillis() - location.getTime() > 1800000L)
                {
                }
                else
                {
                    isStale = false;
                }
            }
        }
        return isStale;
    }
    
    public final double distanceTo(Location dest)
    {
        // Returns 0 when no location is known or the permission check fails; dest must not be
        // null.
        double d = 0;
        try
        {
            Location myLocation = getLocation();
            if (myLocation != null)
            {
                d = ProfileUtils.distanceKm(myLocation.getLatitude(), myLocation.getLongitude(),
                                            dest.getLatitude(), dest.getLongitude()) ;
            }
        }
        catch (PermissionCheckException e)
        {
            Logger.e(e);
        }
        return d;
    }
    
    public final String getDistanceText(Location b)
    {
        // Stays empty when getLocation returns null or throws; b must not be null.
        String distText = "";
        try
        {
            Location a = getLocation();
            if (a != null)
            {
                distText = null;
                // a point at (0, 0) counts as unknown
                boolean aNull = Math.abs(a.getLatitude()) - 0 < 1.19e-7f;
                boolean aNull2 = Math.abs(a.getLongitude()) - 0 < 1.19e-7f;
                boolean bNull = Math.abs(b.getLatitude()) - 0 < 1.19e-7f;
                boolean bNull2 = Math.abs(b.getLongitude()) - 0 < 1.19e-7f;
                boolean aIsNull = aNull && aNull2;
                boolean bIsNull = bNull && bNull2;
                // Example: b at (0, 0) leaves the text empty even when a is known.
                if (!aIsNull && !bIsNull)
                {
                    double distKm = ProfileUtils.distanceKm(a.getLatitude(), a.getLongitude(), 
                            b.getLatitude(), b.getLongitude()); 
                    // A zero distance, as between identical points, also gives empty text.
                    if (distKm > 0.0)
                    {
                        distText = ProfileUtils.formatDistance(distKm);
                    }
                    else
                    {
                        distText = "";
                    }
                }
                else
                {
                    distText = "";
                }
            }
        }
        catch (PermissionCheckException e)
        {
            Logger.e(e);
        }
        return distText;
    }
    
    /**
     * Measures from selectedLocation rather than getLocation, so it gives empty text until a city
     * is chosen or a lookup has succeeded.
     */
    public final String getDistanceTextToCity(int aCityId)
    {
        BBUserGeoInfo userGeoInfo = null;
        UserInfoManager.getInstance();
        userGeoInfo = UserInfoManager.getGeoInfo(aCityId);
        String distStr = "";
        if (userGeoInfo != null && selectedLocation != null)
        {
            double aDistKm = ProfileUtils.distanceKm(selectedLocation.getLatitude(), selectedLocation.getLongitude(), 
                    userGeoInfo.getLatitude(), userGeoInfo.getLongitude());
            if (aDistKm > 0.0)
            {
                distStr = ProfileUtils.formatDistance(aDistKm);
            }
        }
        return distStr;
    }
    
    /**
     * Read by the next requestLocation that starts a lookup: it is given to GpsLocator, or to
     * LocationFinder as its paused flag.
     */
    public final void setHighAccuracy(boolean set)
    {
        highAccuracy = set;
    }
    
    /**
     * Given to GpsLocator or used as LocationFinder's fast mode; it also widens the
     * recent-location window in requestLocation from 120 s to 300 s.
     */
    public final void setLowPower(boolean set) { 
        lowPower = set;
    }

    /** True makes the next request look up a fresh fix instead of handing out the recent one. */
    public final void setForceRefresh(boolean force) {
        if (force) {
            // Example: with lastFixTime 0, the elapsed time equals the current Unix time, far
            // beyond either window; false leaves the value as it is.
            lastFixTime = 0;
        }
    }
    
    private boolean highAccuracy = false;
    private boolean lowPower = false;
    
    public static void scheduleBackgroundUpdate()
    {
        // Nothing is posted unless the privacy settings allow sharing the location.
        if (PrivacySettings.getInstance().canShareLocation())
        {
        LoopScheduler.getInstance().post(new BackgroundLookupRunnable());
        }
    }
    
    /**
     * Submits a fix the background update found, as BackgroundLookupRunnable submits a recent
     * one. Nothing is sent while the user is invisible.
     */
    static void handleBackgroundLocation(Location l)
    {
        if (l != null && !PrivacySettings.getInstance().isInvisible())
        {
            GeoPoint gp = new GeoPoint();
            // Coordinates are narrowed to float for the GeoPoint.
            gp.latitude = (float) l.getLatitude();
            gp.longitude = (float) l.getLongitude();
            if (AuthRequests.getInstance().sendMobileFeatureAction(new RequestId(), "submit", gp, null, null))
            {
                Logger.d("background update location Success");
            }
        }
    }

    /**
     * Only checks that the system location service exists, not that any provider is on.
     */
    public static boolean hasLocationService()
    {
        LocationManager lm = (LocationManager)AppContext.getApplication().
                getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null)
        {
            return false;
        }
        return true;
    }
    
    public static boolean isAnyProviderEnabled()
    {
        LocationManager lm = (LocationManager)AppContext.getApplication().
                getSystemService(Context.LOCATION_SERVICE);
        if (lm == null)
        {
            return false;
        }
        // Only the gps and network providers count.
        return lm.isProviderEnabled("gps") || lm.isProviderEnabled("network");
    }

    /** True when the device can give a location: a gps or network provider is on. */
    public static boolean isLocationEnabled()
    {
        return isAnyProviderEnabled();
    }

    private void cancelTimeout()
    {
        LoopScheduler.getInstance().remove(timeoutRunnable);
    }

    /**
     * Ends every finished request: the pending timeout is removed and all waiting listeners are
     * dropped, so they get no further calls.
     */
    final void clearRequests()
    {
        cancelTimeout();
        listeners.clear();
    }

    /**
     * The same instance is posted and removed each time, which lets cancelTimeout find the pending
     * post.
     */
    private Runnable timeoutRunnable = new LocationTimeoutRunnable(this);
    
    public final void requestLocation(LocationRequestListener listener) throws PermissionCheckException
    {
        // The permission check comes before the null check, so even a null listener throws when
        // permission is missing.
        if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)) {
            throw new PermissionCheckException();
        }
        if (listener == null)
        {
            return;
        }
        // With a city selected, the answer is immediate and no timeout is posted.
        if (selectedIndex != 0)
        {
            listener.onGetNiceLocation(selectedLocation);
        }
        else {       
            if (gpsLocator == null)
            {
                gpsLocator = new GpsLocator();
            }
            // Each call pushes the deadline back to 6 s from now, even when the answer below is
            // immediate; the runnable acts only while requesting is true.
            cancelTimeout();
            LoopScheduler.getInstance().postDelayed(timeoutRunnable, 6000);
            // a recent fix is handed out directly
            if (TimeUtils.currentUnixSeconds() - lastFixTime <= (lowPower ? 300 : 120) && selectedLocation != null)
            {
                // Example: a fix 100 s old is reused since 100 <= 120; at 200 s it is reused only
                // in low-power mode, where the limit is 300.
                listener.onGetNiceLocation(selectedLocation);
            }
            else
            {
                // A caller who arrives while a lookup is running is added here and notified by
                // that same lookup.
                listeners.add(listener);
                if (!requesting)
                {
                    requesting = true;
                    if (GpsLocator.isAvailable())
                    {
                        gpsLocator.setHighAccuracy(highAccuracy);
                        gpsLocator.setLowPower(lowPower);
                        requesting = true;
                        // Removes a delayed GpsStopTask from an earlier timeout so it does not
                        // stop this new lookup.
                        LoopScheduler.getInstance().remove(gpsTimeoutTask);
                        gpsLocator.start(new ServiceLocationListener(this));
                    }
                    else
                    {
                        if (!isAnyProviderEnabled())
                        {
                            requesting = false;
                            // 4097 when there is no LocationManager at all, and 4102 when one
                            // exists but gps and network are both off.
                            int n = !hasLocationService() ? 4097 : 4102;
                            Iterator itr = listeners.iterator();
                            while (itr.hasNext())
                            {
                              LocationRequestListener otherListener = (LocationRequestListener) itr.next();
                              otherListener.onError(n);
                            }
                            if (locationFinder != null)
                            {
                                locationFinder.stop();
                                locationFinder = null;
                            }
                            clearRequests();
                        }
                        else
                        {
                            // Likewise drops a pending FallbackStopTask, and any older finder is
                            // stopped before a new one replaces it.
                            LoopScheduler.getInstance().remove(fallbackTimeoutTask);
                            if (locationFinder != null)
                            {
                                locationFinder.stop();
                                locationFinder = null;
                            }
                            locationFinder = new LocationFinder();
                            // highAccuracy is passed as the paused flag, so in high-accuracy mode
                            // the finder starts only its secondary provider.
                            locationFinder.setPaused(highAccuracy);
                            locationFinder.setFastMode(lowPower);
                            locationFinder.start(new FallbackResultListener(this));
                        }
                    }
                }
            }
        }
    }
}
