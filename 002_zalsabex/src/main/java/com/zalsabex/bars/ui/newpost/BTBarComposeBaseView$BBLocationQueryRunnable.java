/*
 * Runnable that fills in a readable address for a coordinate pair and stores the result on the
 * compose view. It tries the view's geocoder lookup first and falls back to AddressQuery only when
 * that lookup gives an empty string. The view's location callback posts it to the worker loop, so
 * both blocking lookups run off the caller's thread.
 */
package com.zalsabex.bars.ui.newpost;

import android.text.TextUtils;

import com.zalsabex.locationservice.location.AddressQuery;
import com.zalsabex.locationservice.location.AddressResult;
import com.veltenex.location.LocationData;
import com.veltenex.loop.LoopHandler;

import java.util.List;

class BTBarComposeBaseView$BBLocationQueryRunnable implements Runnable {
    final BTBarComposeBaseView composeView;
    private LocationData locationInfo;
    
    BTBarComposeBaseView$BBLocationQueryRunnable(final BTBarComposeBaseView baseview, LocationData param) {
        super();
        this.composeView = baseview;
        locationInfo = param;
    }

    public void run() {
        if (locationInfo != null) {	
            // getLocationFromGeocoder returns an empty string, never null, when it finds nothing
            // or fails, and the isEmpty check below treats that as the cue for the fallback query.
            locationInfo.address = composeView.getLocationFromGeocoder(locationInfo.latitude, locationInfo.longitude);
			if (TextUtils.isEmpty(locationInfo.address)) {	
				List<AddressResult> results = AddressQuery.queryAddresses(locationInfo);					
				if (results != null) {
					locationInfo.address = results.get(0).getAddress();
				}
			}
			
            // The view field is assigned directly from this thread, without going through
            // takeLocation.
            composeView.mLocationInfo = locationInfo;
            
            LoopHandler.getInstance().post(new Runnable(){

                public void run() {
                }
            });
        }
    }
    
    
}
