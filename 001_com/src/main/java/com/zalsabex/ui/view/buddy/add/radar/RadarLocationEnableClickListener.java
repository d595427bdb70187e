/*
 * Turns location sharing on when clicked, hides both location prompt views and starts the radar.
 * If the privacy setting raises PermissionCheckException, the error is logged and the location
 * runtime permissions are requested from the radar's activity instead.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.app.Activity;
import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class RadarLocationEnableClickListener implements android.view.View.OnClickListener
{
    final BTBuddyRadarView radarView;

    RadarLocationEnableClickListener(BTBuddyRadarView btbuddyradarview)
    {
        radarView = btbuddyradarview;
    }

    public final void onClick(View view)
    {
        try
        {
            // When this call throws, the lines after it do not run, so the prompts stay visible
            // and the radar is not started until permission is granted.
            PrivacySettings.getInstance().setLocationEnabled(true);
            radarView.locationPromptView.setVisibility(View.GONE);
            radarView.locationHintView.setVisibility(View.GONE);
            Logger.debug("start radar due to location access enable");
            // The prompts are hidden before the radar starts, so they are already gone when the
            // scan begins.
            radarView.startRadar();
        }
        catch(PermissionCheckException e)
        {
            Logger.error(e);
            Activity activity = radarView.getActivity();
            String hint = PermissionUtil.locationHint;
            // The permission request result is handled elsewhere; this listener only asks for the
            // permission.
            PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
        }
    }
}
