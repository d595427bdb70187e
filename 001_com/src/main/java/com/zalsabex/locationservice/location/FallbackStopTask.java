/*
 * Delayed stop for LocationService's LocationFinder, posted by LocationTimeoutRunnable after a
 * timed-out request; nulling the field makes the next request build a new finder.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.log.DelayedTask;

final class FallbackStopTask extends DelayedTask {

    final LocationTimeoutRunnable owner;

    FallbackStopTask(LocationTimeoutRunnable locationTimeoutRunnable) {
        super();
        owner = locationTimeoutRunnable;
    }

    @Override
    protected final void start()
    {
        if (owner.owner.locationFinder != null)
        {
            owner.owner.locationFinder.stop();
            owner.owner.locationFinder = null;
        }
    }    
}
