/*
 * Last, UI-thread step of the profile load: shows the address's admin area in the location view,
 * or the country name when the area is empty; a null address leaves the view as it was.
 */
package com.zalsabex.liveshow.widget;

import android.location.Address;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

final class LocationAddressContinuation implements Continuation<Address, Object> {
    final UserProfilePopup popup;

    LocationAddressContinuation(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object then(Task<Address> task) {
        Address address = task.getResult();
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAdminArea())) {
                popup.locationView.setText(address.getAdminArea());
            } else {
                popup.locationView.setText(address.getCountryName());
            }
        }
        return null;
    }
}
