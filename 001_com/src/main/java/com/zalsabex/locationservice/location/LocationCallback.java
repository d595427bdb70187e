/*
 * Callback contract that reports either a found Location or a failure code.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

public interface LocationCallback
{
    public void onLocationFound(Location location);
    public void onLocationFailed(int errorcode);
}
