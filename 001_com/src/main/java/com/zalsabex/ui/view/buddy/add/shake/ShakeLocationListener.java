package com.zalsabex.ui.view.buddy.add.shake;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationRequestListener;
import com.veltenex.location.LocationInfo;

/**
 * The fresh position of a shake goes out with the request; without one the shake ends and says
 * why (4102 from LocationService: the location providers are off).
 */
final class ShakeLocationListener implements LocationRequestListener
{
    private final BTBuddyShakeView shakeView;

    ShakeLocationListener(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void onGetNiceLocation(Location location)
    {
        LocationInfo info = new LocationInfo();
        info.latitude = (float) location.getLatitude();
        info.longitude = (float) location.getLongitude();
        BTBuddyShakeView.onLocationResult(shakeView, info);
    }

    @Override
    public void onError(int error)
    {
        BTBuddyShakeView.clearLocating(shakeView, false);
        shakeView.showStatus(error == 4102 ? 4100 : 4097);
    }
}
