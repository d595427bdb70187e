// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory from play-services-maps,
// which no Maven registry serves.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
