package com.veltenex.common;

import com.veltenex.app.AppContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether the device can show locations on a Google map.
 */
public final class MapSupport {

    /**
     * True when Google Play services, which the map needs, are available.
     */
    public static boolean isLocationAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getApplication()) == ConnectionResult.SUCCESS;
    }
}
