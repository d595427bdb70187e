package com.zalsabex.locationservice.ui;

import android.location.Address;
import android.location.Geocoder;

import com.zalsabex.locationservice.location.GeocodeCallback;
import com.veltenex.app.AppContext;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Places near a point from the device's own geocoder, for the location list.
 */
public final class BTLocationItemView {

    /**
     * Up to maxResults places around the point, each with its address: the full address lines in
     * FULL mode, otherwise the city and country. Null when the device has no geocoder, it fails or
     * it finds nothing, so the caller can ask the web geocoder instead.
     */
    public static List<GeoPoint> getLocationsFromGeocoder(double latitude, double longitude, GeocodeCallback mode, int maxResults) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(AppContext.getApplication(), Locale.getDefault()).getFromLocation(latitude, longitude, maxResults);
        } catch (IOException e) {
            Logger.e(e);
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        List<GeoPoint> points = new ArrayList<GeoPoint>();
        for (Address address : addresses) {
            GeoPoint point = new GeoPoint(address.hasLatitude() ? address.getLatitude() : latitude,
                    address.hasLongitude() ? address.getLongitude() : longitude);
            StringBuilder text = new StringBuilder();
            if (mode == GeocodeCallback.FULL) {
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
            } else {
                if (address.getLocality() != null) {
                    text.append(address.getLocality());
                }
                if (address.getCountryName() != null) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(address.getCountryName());
                }
            }
            point.address = text.toString();
            point.title = address.getFeatureName();
            points.add(point);
        }
        return points;
    }
}
