/*
 * Reports the user's location to the server in the background. If a look-around happened in the
 * last minute, it submits the location LocationService already knows. Otherwise it starts a new
 * request whose result goes to a BackgroundLocationListener. Nothing at all happens without
 * location permissions.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.net.AuthRequests;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class BackgroundLookupRunnable implements Runnable {

    BackgroundLookupRunnable() {
        super();
    }

    @Override
    public final void run()
    {
        if (PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)) {
            // A missing value defaults to 1 ms after the epoch, so with no recorded look-around
            // the difference is huge and the new-request branch runs.
            long ts = PrivacySettings.getInstance()._getLong("last_lookaround", 1L);
            // a look-around within the last minute: submit the known location instead of requesting a new one
            boolean b = TimeUtils.nowMillis() - ts < 60000;
            if (b)
            {
                try {
                    Location l = LocationService.getInstance().getLocation();
                    if (l != null)
                    {
                        RequestId rid = new RequestId();
                        GeoPoint gp = new GeoPoint();
                        gp.latitude = (float) l.getLatitude();
                        gp.longitude = (float) l.getLongitude();
                        // While the user is invisible nothing is sent, although the location was
                        // still read and the cancelled message is still logged.
                        if (!PrivacySettings.getInstance().isInvisible())
                        {
                            // b is reused here to hold whether the submit request succeeded.
                            b = AuthRequests.getInstance().sendMobileFeatureAction(
                                            rid, "submit", gp, null, null);
                            if (b)
                            {
                                Logger.d("background update location Success");
                            }
                        }
                    }
                } catch (PermissionCheckException e) {
                    Logger.e(e);
                }
                // Logged on every path through this branch, including after a successful submit.
                Logger.d("background update cancelled");
                return;
            }
            else
            {
                // Both flags stay set on the shared LocationService, so they also apply to later
                // requestLocation calls from other callers.
                LocationService.getInstance().setHighAccuracy(true);
                LocationService.getInstance().setLowPower(true);
                try {
                    LocationService.getInstance().requestLocation(new BackgroundLocationListener(this));
                } catch (PermissionCheckException e) {
                    Logger.e(e);
                }
                return;
            }
        }
    }

}
