/*
 * Callback for a LocationFinder lookup: an error code or a found location.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

public interface LocationListener {
    void onError(int mStatus);
    void onLocation(Location location);
}
