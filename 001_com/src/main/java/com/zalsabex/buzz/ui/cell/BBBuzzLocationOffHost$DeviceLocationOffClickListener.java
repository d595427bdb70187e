/*
 * Sends the user to the system location source settings through the host's activity. If the device
 * has no screen for that action, the ActivityNotFoundException is logged and a toast reports that
 * the settings could not be found.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

class BBBuzzLocationOffHost$DeviceLocationOffClickListener implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;

    BBBuzzLocationOffHost$DeviceLocationOffClickListener(BBBuzzLocationOffHost outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        try {
            this.outer.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
        catch (ActivityNotFoundException ex) {
            Logger.logException(ex);
            ToastManager.showToastRes(R.string.hud_location_settings_not_found);
        }
    }
}
