/*
 * When the result is false, opens the system location source settings screen from the view's
 * activity; a true result does nothing.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Intent;

import com.veltenex.ui.control.BaseResultListener;

final class LocationSettingsCallback
    implements BaseResultListener
{

    final BTLookAroundView view;

    LocationSettingsCallback(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onResult(boolean flag)
    {
        if(!flag)
        {
            // This is the platform action string for the location source settings screen.
            view.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }
}
