/*
 * Turns location fixes into radar requests: a fix becomes a float GeoPoint sent to RadarManager,
 * and an error is shown and cancels the poll runnable.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.location.Location;

import com.zalsabex.features.RadarManager;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;

final class RadarLocationListener implements LocationRequestListener {
    final BTBuddyRadarView radarView;
    RadarLocationListener(BTBuddyRadarView radarview){
        radarView = radarview;
    }
    @Override
    public final void onGetNiceLocation(Location location) {
        // send at most once per poll interval
        if ((radarView.lastSentTime == 0 || TimeUtils.currentUnixSeconds() - radarView.lastSentTime + 1 > radarView.pollIntervalMs / 1000) && !radarView.resultFlag) {
            GeoPoint geoPoint = new GeoPoint();
            geoPoint.latitude = (float) location.getLatitude();
            geoPoint.longitude = (float) location.getLongitude();
            Logger.d("location got, send radar info!!!!!!!!!");
            RadarManager.getInstance().startRadar(geoPoint);
            radarView.lastSentTime = TimeUtils.currentUnixSeconds();
        }
    }

    @Override
    public final void onError(int i) {
        radarView.showError(i);
        radarView.pollRunnable.cancelRunnable();
    }
}
