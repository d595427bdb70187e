/*
 * Receives locations for a background lookup and hands each one to
 * LocationService.handleBackgroundLocation. Errors are only logged with their code, so a failure
 * never reaches a user-facing message.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.log.Logger;

final class BackgroundLocationListener implements LocationRequestListener {
    final BackgroundLookupRunnable owner;

    BackgroundLocationListener(BackgroundLookupRunnable bgrun) {
        this.owner = bgrun;
    }

    public final void onGetNiceLocation(Location loc) {
        LocationService.handleBackgroundLocation(loc);
    }

    public final void onError(int code) {
        Logger.error("background update location Error %d ", code);
    }
}
