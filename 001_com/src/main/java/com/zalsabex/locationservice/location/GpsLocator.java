package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.app.AppContext;

import java.util.concurrent.Executor;

/**
 * Locates the device through the platform's fused location provider, which LocationService
 * prefers to its gps/network LocationFinder. start reports the first fix, or a failure, to its
 * callback once and keeps the last fix; stop ends the updates. High accuracy and low power set
 * the request's quality where the platform takes one (Android 12 on).
 */
public final class GpsLocator {

    static final String PROVIDER = "fused";

    private boolean highAccuracy = false;
    private boolean lowPower = false;
    private LocationManager manager;
    private FixListener updates;
    private Location lastLocation;

    /**
     * True when the system has a fused provider and it is enabled.
     */
    public static boolean isAvailable() {
        LocationManager lm = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.getAllProviders().contains(PROVIDER) && lm.isProviderEnabled(PROVIDER);
    }

    /**
     * The last fix this locator received, or null.
     */
    public final Location getLastLocation() {
        return lastLocation;
    }

    public final void setHighAccuracy(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
    }

    public final void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
    }

    /**
     * Any earlier request is stopped first. Fails with 4097 when there is no LocationManager and
     * with 4102 when the fused provider is off or refuses the request.
     */
    public final void start(LocationCallback callback) {
        stop();
        manager = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            callback.onLocationFailed(4097);
            return;
        }
        if (!manager.isProviderEnabled(PROVIDER)) {
            callback.onLocationFailed(4102);
            return;
        }
        updates = new FixListener(this, callback);
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                int quality = highAccuracy ? LocationRequest.QUALITY_HIGH_ACCURACY
                        : lowPower ? LocationRequest.QUALITY_LOW_POWER : LocationRequest.QUALITY_BALANCED_POWER_ACCURACY;
                LocationRequest request = new LocationRequest.Builder(1000).setQuality(quality).build();
                Executor mainThread = AppContext.getApplication().getMainExecutor();
                manager.requestLocationUpdates(PROVIDER, request, mainThread, updates);
            } else {
                manager.requestLocationUpdates(PROVIDER, 1000, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            updates = null;
            callback.onLocationFailed(4102);
        }
    }

    public final void stop() {
        if (manager != null && updates != null) {
            manager.removeUpdates(updates);
        }
        updates = null;
    }

    /**
     * Hands the first fix to the callback and ignores later ones.
     */
    static final class FixListener implements android.location.LocationListener {

        final GpsLocator owner;
        final LocationCallback callback;
        boolean delivered = false;

        FixListener(GpsLocator owner, LocationCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public final void onLocationChanged(Location location) {
            owner.lastLocation = location;
            if (!delivered) {
                delivered = true;
                callback.onLocationFound(location);
            }
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
            if (!delivered) {
                delivered = true;
                callback.onLocationFailed(4102);
            }
        }
    }
}
