// Stand-in for com.google.android.gms.maps.OnMapReadyCallback from play-services-maps, which no
// Maven registry serves.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
