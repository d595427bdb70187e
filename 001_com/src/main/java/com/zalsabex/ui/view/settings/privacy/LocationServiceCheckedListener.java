/*
 * Turns location on or off from its switch. When the view throws PermissionCheckException, the
 * exception is logged, the location permissions are requested, and the switch is forced off.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;

final class LocationServiceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BTSettingPrivacyView view;

    LocationServiceCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // On success no toast is shown, unlike the contact-import switch.
            this.view.setLocationEnabled(isChecked);
        } catch (PermissionCheckException e) {
            Logger.logException(e);
            Activity act = this.view.getActivity();
            String locationHint = PermissionUtil.locationHint;
            String[] locationPermissions = PermissionUtil.locationPermissions;
            PermissionUtil.requestPermissions(act, locationPermissions);
            // The switch is set to false regardless of the value requested.
            // LocationUpdateEventListener calls setLocationEnabled(true) when its bus event
            // arrives.
            ViewUtils.setCheckedById(this.view, R.id.notification_app_location_service, false);
        }
    }
}
