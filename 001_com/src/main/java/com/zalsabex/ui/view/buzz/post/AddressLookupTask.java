package com.zalsabex.ui.view.buzz.post;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopHandler;

import java.io.IOException;
import java.util.List;

/**
 * Looks up the address of the last fix, off the main thread, and hands it to the location row on
 * the main thread ("NULL" when there is no fix or no address).
 */
final class AddressLookupTask implements Runnable {
    final BTBuzzPostLocationItemView view;

    AddressLookupTask(BTBuzzPostLocationItemView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        String address = "NULL";
        Location location = LocationProvider.getInstance().getLastLocation();
        if (location != null) {
            try {
                List<Address> found = new Geocoder(view.getContext(), ResourceUtil.getLocale()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
        final String result = address;
        LoopHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                BTBuzzPostLocationItemView.onAddressResult(view, result);
            }
        });
    }
}
