/*
 * Looks up the full address strings for one point. If the select view still has an address list,
 * it hands them to an AddressUpdateTask posted through LoopScheduler.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.LoopScheduler;

import java.util.List;

final class AddressFetchTask implements Runnable {
    final BBMapLocationSelectCompatView selectView;

     AddressFetchTask(BBMapLocationSelectCompatView view, GeoPoint geoPoint) {
        this.selectView = view;
        location = geoPoint;
    }

    /**
     * Held from construction, so a later fix that gives the view a new GeoPoint does not change
     * which point this task geocodes.
     */
    private GeoPoint location;

    public final void run() {
        // The lookup runs before the list check, so it happens even when the result is then
        // dropped.
        List<String> list = GeocodeHelper.getAddressStrings(location, GeocodeCallback.FULL);
        if (selectView.addressList != null) {
            LoopScheduler.getInstance().post(new AddressUpdateTask(this, list));
        }
    }
}
