package com.zalsabex.ui.view.buddy.add.shake;

import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

/**
 * Turns the "location" setting on and shows the shake prompt, or asks for the location permission
 * that it needs.
 */
final class ShakeLocationTipsListener implements View.OnClickListener
{
    private final BTBuddyShakeView shakeView;

    ShakeLocationTipsListener(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void onClick(View view)
    {
        // Without the permission the setting can't be turned on; the phone asks for it first.
        if (!PermissionUtil.hasPermissions(PermissionUtil.locationPermissions))
        {
            PermissionUtil.requestPermissions(shakeView.getActivity(), PermissionUtil.locationPermissions);
            return;
        }
        try
        {
            PrivacySettings.getInstance().setLocationEnabled(true);
        } catch (PermissionCheckException e)
        {
            Logger.error(e);
        }
        shakeView.showStatus(1212);
    }
}
