/*
 * Background step of the profile load that turns the location signature returned by the
 * view-filling step into an address, or null when there is no signature or no match.
 */
package com.zalsabex.liveshow.widget;

import android.location.Address;
import android.location.Geocoder;

import com.veltenex.app.NumericKeys;
import com.veltenex.log.SecureCodec;
import com.ixtefen.android.talktalk.plugin.network.LocationSig;

import java.util.List;
import java.util.Locale;

import bolts.Continuation;
import bolts.Task;

final class GeocodeContinuation implements Continuation {
    final UserProfilePopup popup;

    GeocodeContinuation(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Address address = null;

        LocationSig locationSig = (LocationSig) task.getResult();
        if (locationSig != null) {
            Geocoder geocoder = new Geocoder(popup.context, Locale.ENGLISH);

            // The signature stores coordinates encoded; SecureCodec with the seed keys yields the
            // plain degrees the Geocoder needs.
            double lat = SecureCodec.decode(NumericKeys.seedKeys, locationSig.lat);
            double lng = SecureCodec.decode(NumericKeys.seedKeys, locationSig.lng);

            // Asks for at most one result in the English locale; an IOException here faults the
            // task, so the following onSuccess step is skipped.
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0);
            }
        }
        return address;
    }
}
