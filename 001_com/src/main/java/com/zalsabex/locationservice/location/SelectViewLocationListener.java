/*
 * Handles location fixes for the map select view. Each fix becomes both the selected point and a
 * separate last-known copy; it is forwarded to the view's location listener, the map is recentred,
 * and a geocode is scheduled after a delay. Only the newest geocode is kept pending, and errors
 * become a toast chosen by code.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.zalsabex.locationservice.StringIds;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.core.ToastManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.Future;

final class SelectViewLocationListener implements LocationRequestListener {
    /**
     * The most recent geocode task, replaced on each fix.
     */
    private GeocodeTask task;
    /**
     * Handle of the last scheduled geocode, used to cancel it when a newer fix arrives.
     */
    private Future pendingFuture;
    final BBMapLocationSelectView selectView;

    SelectViewLocationListener(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onGetNiceLocation(Location location) {
        // Fixes that arrive while the view has no location listener are dropped entirely.
        if (this.selectView.locationListener != null) {
            this.selectView.selectedLocation = new GeoPoint();
            this.selectView.selectedLocation.longitude = (float) location.getLongitude();
            this.selectView.selectedLocation.latitude = (float) location.getLatitude();
            // lastLocation is a separate object because the camera listener edits selectedLocation
            // in place; Reset moves back to this untouched copy.
            GeoPoint last = new GeoPoint();
            last.longitude = this.selectView.selectedLocation.longitude;
            last.latitude = this.selectView.selectedLocation.latitude;
            this.selectView.lastLocation = last;
            this.selectView.locationListener.onLocationChanged(location);
            LatLng latLng = new LatLng(this.selectView.selectedLocation.latitude, this.selectView.selectedLocation.longitude);
            this.selectView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
            this.selectView._hideOp();
            this.selectView._displayOp(ResourceUtil.getString(StringIds.label_location_retrieving), true);
            Logger.debug("location %f %f", this.selectView.selectedLocation.latitude, this.selectView.selectedLocation.longitude);
            BackgroundExecutor.getInstance();
            // Example: if a fix arrives while the previous task is still waiting, its future is
            // neither done nor cancelled, so it is cancelled with interruption. A future that is
            // null, done or cancelled is left alone.
            if (!(this.pendingFuture == null || this.pendingFuture.isCancelled() || this.pendingFuture.isDone())) {
                this.pendingFuture.cancel(true);
            }
            this.task = new GeocodeTask(this.selectView);
            this.selectView.currentQuery = this.task.query;
            // The delay argument of 500 gives a quick following fix the chance to cancel this task
            // before it runs.
            this.pendingFuture = BackgroundExecutor.getInstance().schedule(this.task, 500);
        }
    }

    public final void onError(int code) {
        int msg_id;

        Logger.error("error code %d", Integer.valueOf(code));
        switch (code) {
            case 4096:
                msg_id = StringIds.hud_location_internal_error;
                break;
            case 4097:
            case 4098:
            case 4099:
            case 4102:
                msg_id = StringIds.hud_location_other_error;
                break;
            default:
                msg_id = StringIds.label_unable_get_location;
                break;
        }
        // Example: 4097 maps to the other-error text, and any unlisted code maps to the generic
        // text.
        ToastManager.showToast(ResourceUtil.getString(msg_id));
        this.selectView._hideOp();
    }
}
