/*
 * Turns the in-app location setting on and then refreshes the list through the host's retry.
 */
package com.zalsabex.buzz.ui.cell;

import android.app.Activity;
import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

class BBBuzzLocationOffHost$TurnOnLocationClickListener implements View.OnClickListener
{
    final BBBuzzLocationOffHost outer;

    BBBuzzLocationOffHost$TurnOnLocationClickListener(BBBuzzLocationOffHost outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        try {
            PrivacySettings.getInstance().setLocationEnabled(true);
            this.outer.retry();
        }
        catch (PermissionCheckException ex) {
            Logger.logException(ex);
            final Activity activity = this.outer.getActivity();
            final String permission = PermissionUtil.locationHint;
            PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
        }
    }
}
