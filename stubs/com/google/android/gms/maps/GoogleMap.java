// Stand-in for com.google.android.gms.maps.GoogleMap from play-services-maps, which no Maven
// registry serves. No tiles are drawn: the map keeps its camera, markers, listeners and
// my-location layer, moves the camera when asked and tells the camera listener.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f);
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    public void moveCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : cameraPosition.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    /** With nothing to animate, the camera arrives at once and the callback hears it finished. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource(locationSource);
    }

    /** The source is active while the my-location layer is on; its locations become the map's. */
    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source) {
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationSource(source);
    }

    private void updateLocationSource(LocationSource source) {
        if (source == null) {
            return;
        }
        if (myLocationEnabled) {
            source.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            source.deactivate();
        }
    }

}
