/*
 * Handles the button on the popup's no-location view. It turns location sharing on in the privacy
 * settings. If a provider is already on, it redraws the member list; otherwise it sends the user
 * to the system location settings so one can be enabled.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.log.Logger;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class LocationSettingsClickListener implements View.OnClickListener
{
    final OnlineMemberPopup popup;

    LocationSettingsClickListener(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        try
        {
            PrivacySettings.getInstance().setLocationEnabled(true);
            if (LocationService.getInstance().isAnyProviderEnabled())
            {
                this.popup.updateMemberView();
            }
            else
            {
                // Some devices may have no screen for the system location settings action, so a
                // missing activity is logged and reported with a toast.
                try
                {
                    this.popup.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                catch (ActivityNotFoundException ex)
                {
                    Logger.logException(ex);
                    ToastManager.showToastRes(R.string.hud_location_settings_not_found);
                }
            }
        }
        catch (PermissionCheckException e)
        {
            // If either the settings call or the provider check fails its permission check, the
            // activity is asked for the location permissions.
            Logger.logException(e);
            PermissionUtil.requestPermissions(this.popup.activity, PermissionUtil.locationPermissions);
        }
    }
}
