// Stand-in for com.google.android.gms.maps.LocationSource from play-services-maps, which no Maven
// registry serves. Feeds device locations to the map's my-location layer.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
