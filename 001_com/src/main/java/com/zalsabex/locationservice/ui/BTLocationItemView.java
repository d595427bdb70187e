package com.zalsabex.locationservice.ui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.locationservice.location.GeocodeCallback;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppContext;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.LoopHandler;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.base.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row showing the address of the post's location; it can look up the current location itself.
 * Its static helper gives places near a point from the device's own geocoder, for the location
 * list.
 */
public class BTLocationItemView extends LinearLayout {

    private final TextView mAddressText;
    private GeocodeCallback mAddressType = GeocodeCallback.CITY_COUNTRY;
    private ResultCallback mOnLocationUpdate;

    public BTLocationItemView(Context context) {
        this(context, null);
    }

    public BTLocationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAddressText = new TextView(context);
        addView(mAddressText);
    }

    /** Told (result 0, the GeoPoint) when setLocation has found the current location. */
    public void setOnLocationUpdate(ResultCallback callback) {
        mOnLocationUpdate = callback;
    }

    /** How much of the address setLocation shows: full lines, or city and country. */
    public void setAddressType(GeocodeCallback type) {
        mAddressType = type;
    }

    public void setAddress(String address) {
        mAddressText.setText(address);
    }

    /**
     * Looks up the current location and its address off the main thread, then shows the address
     * and reports the point. Without a location (or without the permission) nothing changes.
     */
    public void setLocation() {
        Location location;
        try {
            location = LocationService.getInstance().getLocation();
        } catch (PermissionCheckException e) {
            Logger.logException(e);
            return;
        }
        if (location == null) {
            return;
        }
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        final GeocodeCallback mode = mAddressType;
        BackgroundTasks.getInstance().post(new Runnable() {
            @Override
            public void run() {
                List<GeoPoint> points = getLocationsFromGeocoder(latitude, longitude, mode, 1);
                final GeoPoint point = points != null ? points.get(0) : new GeoPoint(latitude, longitude);
                LoopHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        setAddress(point.address);
                        if (mOnLocationUpdate != null) {
                            mOnLocationUpdate.run(0, point);
                        }
                    }
                });
            }
        });
    }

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
