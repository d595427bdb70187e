// Stand-in for com.google.android.gms.maps.model.LatLng from play-services-maps, which no Maven
// registry serves. A point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
