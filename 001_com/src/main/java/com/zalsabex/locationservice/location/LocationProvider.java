package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.app.AppContext;

/**
 * One system location provider that LocationFinder listens to: the network provider, or gps.
 * A fix is kept for getLastLocation and reported with onSelectionCleared; the provider going off
 * is reported with onItemSelected(4098).
 */
public final class LocationProvider {

    /** The provider that received the latest fix (the buzz post's location row reads it). */
    private static LocationProvider latest = new LocationProvider();

    private LocationManager manager;
    private FixListener updates;
    private Location lastLocation;

    /**
     * The fix this provider received since it started, or null.
     */
    public static LocationProvider getInstance() {
        return latest;
    }

    public final Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Starts listening. Fast mode asks for updates as often as the provider gives them, otherwise
     * at most once a second. Returns 0 once listening; 4097 when the network provider (network
     * true), or 4099 when gps (network false), is missing, off or refused.
     */
    final int start(boolean network, boolean fastMode, SelectionListener callback) {
        stop();
        String provider = network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        int failure = network ? 4097 : 4099;
        manager = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.getAllProviders().contains(provider) || !manager.isProviderEnabled(provider)) {
            return failure;
        }
        updates = new FixListener(this, callback);
        try {
            manager.requestLocationUpdates(provider, fastMode ? 0 : 1000, 0, updates, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            updates = null;
            return failure;
        }
        return 0;
    }

    final void stop() {
        if (manager != null && updates != null) {
            manager.removeUpdates(updates);
        }
        updates = null;
    }

    static final class FixListener implements android.location.LocationListener {

        final LocationProvider owner;
        final SelectionListener callback;

        FixListener(LocationProvider owner, SelectionListener callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public final void onLocationChanged(Location location) {
            owner.lastLocation = location;
            latest = owner;
            callback.onSelectionCleared();
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
            callback.onItemSelected(4098);
        }
    }
}
