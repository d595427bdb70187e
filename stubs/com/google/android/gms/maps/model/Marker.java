// Stand-in for com.google.android.gms.maps.model.Marker from play-services-maps, which no Maven
// registry serves. A marker placed on the map; its info window (the title) can be opened.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

}
