/*
 * Location callback bound to the boarding activity. Both methods have empty bodies, so a received
 * location and an error result are both ignored.
 */
package com.zalsabex.ui.view.boarding;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationRequestListener;

final class BoardingLocationListener
        implements LocationRequestListener {

    final BTBoardingActivity owner;

    BoardingLocationListener(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final void onGetNiceLocation(final Location location) {
    }

    @Override
    public final void onError(final int result) {
    }

}
