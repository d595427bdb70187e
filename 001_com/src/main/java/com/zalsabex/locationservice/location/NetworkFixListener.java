/*
 * Callback that LocationFinder gives to its primary provider. onSelectionCleared passes the first
 * known fix, primary before secondary, to the finder's listener and cancels the timeout; with no
 * fix it does nothing. onItemSelected reports 4098, which FallbackResultListener maps to 4097.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

final class NetworkFixListener implements SelectionListener {

	final LocationFinder owner;

	NetworkFixListener(LocationFinder locationFinder)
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
	        // Needed because the listener call above can stop the finder, and stop sets
	        // timeoutTask to null.
	        if (owner.timeoutTask != null)
	        {
	            owner.timeoutTask.cancelRunnable();
	        }
	    }
	}

	@Override
	public final void onItemSelected(int i)
	{
	    owner.listener.onError(4098);
	}
	
}
