/*
 * On click, switches location on in the privacy settings and refreshes the view's location. If
 * either step throws a permission check failure, the failure is logged and the location
 * permissions are requested from the view's activity.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.Activity;
import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class EnableLocationClickListener
    implements android.view.View.OnClickListener
{

    final BTLookAroundView view;

    EnableLocationClickListener(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onClick(View view1)
    {
        try
        {
            PrivacySettings.getInstance().setLocationEnabled(true);
            view.refreshLocation();
        }
        catch(PermissionCheckException permissioncheckexception)
        {
            // If the exception came from refreshLocation, the setting has already been switched on
            // by this point.
            Logger.logException(permissioncheckexception);
            Activity activity = view.getActivity();
            String hint = PermissionUtil.locationHint;
            PermissionUtil.requestPermissions(activity, PermissionUtil.locationPermissions);
        }
    }
}
