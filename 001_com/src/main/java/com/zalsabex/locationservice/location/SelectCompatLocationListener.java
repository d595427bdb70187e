/*
 * Turns a location fix into the compat picker's selected point and starts the address lookup for
 * it. Errors become a toast whose text is chosen by the error code.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.zalsabex.locationservice.StringIds;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.core.ToastManager;

final class SelectCompatLocationListener implements LocationRequestListener {
    final BBMapLocationSelectCompatView selectView;

    SelectCompatLocationListener(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    public final void onGetNiceLocation(Location location) {
        // A fresh GeoPoint is made, so an AddressFetchTask that is already queued keeps geocoding
        // the earlier point.
        this.selectView.selectedLocation = new GeoPoint();
        this.selectView.selectedLocation.longitude = (float) location.getLongitude();
        this.selectView.selectedLocation.latitude = (float) location.getLatitude();
        // Old addresses are cleared first, because AddressUpdateTask appends to the list rather
        // than replacing it.
        this.selectView.addressList.clear();
        // Any earlier message is hidden before the retrieving message is shown.
        this.selectView._hideOp();
        BBMapLocationSelectCompatView.showMessage(this.selectView, ResourceUtil.getString(StringIds.label_location_retrieving), true);
        Logger.debug("location %f %f", this.selectView.selectedLocation.latitude, this.selectView.selectedLocation.longitude);
        // The lookup is posted to LoopDispatcher; its result comes back through AddressFetchTask's
        // own post to LoopScheduler.
        LoopDispatcher.getInstance().post(new AddressFetchTask(this.selectView, this.selectView.selectedLocation));
    }

    public final void onError(int code) {
        int msg_id;

        Logger.error("error code %d", Integer.valueOf(code));
        // Example: code 4099 gives the other-error text, 4096 gives the internal-error text, and
        // an unlisted code such as 4100 gives the generic unable-to-get-location text.
        switch (code) {
            case 4096:
                msg_id = StringIds.hud_location_internal_error;
                break;
            case 4097:
            case 4098:
            case 4099:
            case 4102:
                msg_id = StringIds.hud_location_other_error;
                break;
            default:
                msg_id = StringIds.label_unable_get_location;
                break;
        }
        ToastManager.showToastRes(msg_id);
        // The progress display is hidden whatever the code.
        this.selectView._hideOp();
    }
}
