/*
 * Starts the system location-source settings screen from the radar view's activity when clicked,
 * so the user can switch location on and try again.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

final class LocationSettingsRetryClickListener implements android.view.View.OnClickListener
{
    final BTBuddyRadarView radarView;

    LocationSettingsRetryClickListener(BTBuddyRadarView btbuddyradarview)
    {
        radarView = btbuddyradarview;
    }

    public final void onClick(View view)
    {
        try
        {
            radarView.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
        catch(ActivityNotFoundException e) {
            Logger.error(e);
            ToastManager.showToastRes(R.string.hud_location_settings_not_found);
        }
    }
}
