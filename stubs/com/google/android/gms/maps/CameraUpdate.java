// Stand-in for com.google.android.gms.maps.CameraUpdate from play-services-maps, which no Maven
// registry serves. A camera move: a new target and, when given, a new zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
