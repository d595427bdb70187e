/*
 * Delayed stop for LocationService's GpsLocator, posted by LocationTimeoutRunnable after a
 * timed-out request; the null check covers a locator that was already stopped.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.log.DelayedTask;

final class GpsStopTask extends DelayedTask {

    final LocationTimeoutRunnable owner;

    GpsStopTask(LocationTimeoutRunnable locationTimeoutRunnable) {
        super();
        owner = locationTimeoutRunnable;
    }

    @Override
    protected final void start()
    {
        if (owner.owner.gpsLocator != null)
        {
            owner.owner.gpsLocator.stop();
            owner.owner.gpsLocator = null;
        }
    }

}
