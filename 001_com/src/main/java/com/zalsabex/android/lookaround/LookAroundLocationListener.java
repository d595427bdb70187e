/*
 * Location callback for the model. A good fix goes straight to submitLocation, while an error
 * falls back first to LocationService's cached fix and then to the model's background load.
 */
package com.zalsabex.android.lookaround;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;

public final class LookAroundLocationListener implements LocationRequestListener {

    final LookAroundModel model;

    @Override
    public final void onGetNiceLocation(Location location) {
        LookAroundModel.submitLocation(model, location);
    }

    @Override
    public final void onError(int error) {
        LocationService locationService = LocationService.getInstance();
        Location location = null;
        try {
            location = locationService.getLocation();
        } catch (PermissionCheckException e) {
            Logger.e(e);
        }
        // Use the cached fix unless it only came from an IP lookup
        if (location != null && !"iplocation".equals(location.getProvider())) {
            Logger.error("failed to get the location [%d] , try cache location", error);
            LookAroundModel.submitLocation(model, location);
        } else {
            // Reached when there is no cached fix, when the permission check failed, or when the
            // cached fix's provider is iplocation.
            Logger.error("failed to get the cache location [%d] , try ip location", error);
            LookAroundModel.loadInBackground(model);
        }
    }

    LookAroundLocationListener(LookAroundModel model) {
        this.model = model;
    }

}
