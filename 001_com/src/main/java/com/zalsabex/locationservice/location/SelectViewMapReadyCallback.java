/*
 * Finishes map setup for the select view: it stores the map and installs the camera-change and
 * my-location-button listeners. If either location permission is granted, it also enables the
 * my-location layer with the view's location source and starts updates.
 */
package com.zalsabex.locationservice.location;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class SelectViewMapReadyCallback implements OnMapReadyCallback {
    final BBMapLocationSelectView selectView;

    SelectViewMapReadyCallback(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onMapReady(GoogleMap googleMap) {
        this.selectView.map = googleMap;
        // A null map leaves the view without listeners; only an error is logged.
        if (this.selectView.map == null) {
            Logger.error("Google Map is null.");
            return;
        }
        this.selectView.map.setOnCameraChangeListener(new SelectViewCameraChangeListener(this));
        this.selectView.map.setOnMyLocationButtonClickListener(new MyLocationClickListener(this));
        // A result of 0 is PackageManager.PERMISSION_GRANTED; a grant for fine or coarse location
        // alone is enough.
        if (ActivityCompat.checkSelfPermission(this.selectView.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ActivityCompat.checkSelfPermission(this.selectView.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            this.selectView.map.setMyLocationEnabled(true);
            this.selectView.map.setLocationSource(this.selectView.mapLocationSource);
            try {
                this.selectView.startLocationUpdates();
            } catch (PermissionCheckException e) {
                Logger.error((Throwable) e);
                // The view's context must be an Activity here, or this cast throws.
                PermissionUtil.requestPermissions((Activity) this.selectView.getContext(), PermissionUtil.locationPermissions);
            }
        }
    }
}
