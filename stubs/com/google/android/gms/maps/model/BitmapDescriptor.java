// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor from play-services-maps, which
// no Maven registry serves. The image of a marker, here the drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
