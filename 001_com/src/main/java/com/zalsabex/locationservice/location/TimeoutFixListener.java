/*
 * Callback that LocationFinder gives to its secondary provider, and it matches NetworkFixListener.
 * onSelectionCleared passes the first known provider fix to the finder's listener and cancels the
 * timeout task, doing nothing without a fix. onItemSelected cancels the timeout first and then
 * reports error 4098.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

final class TimeoutFixListener implements SelectionListener {
	final LocationFinder owner;

	TimeoutFixListener(LocationFinder locationFinder)
	{
	    super();
	    owner = locationFinder;
	}

	@Override
	public final void onSelectionCleared()
	{
	    Location location = null;
	    if (owner.primaryProvider != null)
	    {
	        location = owner.primaryProvider.getLastLocation();
	    }
	    Location providerLocation = location;
	    if (providerLocation == null && owner.secondaryProvider != null)
	    {
	        providerLocation = owner.secondaryProvider.getLastLocation();
	    }
	    Location l = providerLocation;
	    if (l != null)
	    {
	        owner.listener.onLocation(l);
	        // Needed because the listener call above can stop the finder, which sets timeoutTask
	        // to null.
	        if (owner.timeoutTask != null)
	        {
	            owner.timeoutTask.cancelRunnable();
	        }
	    }
	}

	@Override
	public final void onItemSelected(int i)
	{
	    owner.timeoutTask.cancelRunnable();
	    owner.listener.onError(4098);
	}

}
