/*
 * Handles the result of an IP-based location lookup. A null result shows error 4104. A Location is
 * passed to the view along with a hint toast. Data of any other type is ignored.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class LocationIpResponseHandler extends MainThreadListener {
    final BTLookAroundView view;

    LocationIpResponseHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event.data == null) {
            Logger.info("BBQueryUserLocationWithIpResponseProcessor ip to location fail");
            view.showError(4104);
        } else if (event.data instanceof Location) {
            Logger.info("BBQueryUserLocationWithIpResponseProcessor ongetlocation");
            Location location = (Location) event.data;
            view.onLocationReceived(location);
            ToastManager.showToastRes(R.string.ip_location_hint);
            // The IP location hint has just been shown, so showCacheHint is turned off.
            view.showCacheHint = false;
        }
    }
}
