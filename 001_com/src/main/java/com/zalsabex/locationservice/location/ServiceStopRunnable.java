/*
 * Stops and drops LocationService's GpsLocator after a found location; ServiceLocationListener
 * posts it, and the null check covers a locator that a timeout task already stopped.
 */
package com.zalsabex.locationservice.location;

final class ServiceStopRunnable implements Runnable {

    final ServiceLocationListener owner;

    ServiceStopRunnable(ServiceLocationListener serviceLocationListener) {
        super();
        owner = serviceLocationListener;
    }

    @Override
    public final void run()
    {
        if (owner.owner.gpsLocator != null)
        {
            owner.owner.gpsLocator.stop();
            owner.owner.gpsLocator = null;
        }
    }

}
