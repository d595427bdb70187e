/*
 * Opens the system location-source settings screen through the host radar view's activity when the
 * view is clicked.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

final class LocationSettingsClickListener implements android.view.View.OnClickListener
{
    final BTBuddyRadarView radarView;

    LocationSettingsClickListener(BTBuddyRadarView btbuddyradarview)
    {
        radarView = btbuddyradarview;
    }

    public final void onClick(View view) {
        // If no installed activity handles the settings intent, startActivity throws
        // ActivityNotFoundException; catching it here logs the error and shows a toast instead of
        // crashing on that click.
        try {
            radarView.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
        catch (ActivityNotFoundException e) {
            Logger.error(e);
            ToastManager.showToastRes(R.string.hud_location_settings_not_found);
        }
    }
}
