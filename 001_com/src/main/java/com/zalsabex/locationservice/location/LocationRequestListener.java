/*
 * Listener contract for a location request: either a usable Location or an error code.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

public interface LocationRequestListener {
    public void onGetNiceLocation(Location location);

    public void onError(int error);
}
