/*
 * Turns contact import on or off from its switch. If the view raises a PermissionRequestException,
 * the exception is logged, the contact permissions are requested, and the switch is forced off.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionRequestException;
import com.veltenex.permission.PermissionUtil;

final class ContactImportCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BTSettingPrivacyView view;

    ContactImportCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // When this throws, the "saved" toast is skipped.
            this.view.setContactImportEnabled(isChecked);
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } catch (PermissionRequestException e) {
            Logger.logException(e);
            Activity act = this.view.getActivity();
            String contactHint = PermissionUtil.contactHint;
            String[] contactPermissions = PermissionUtil.contactPermissions;
            // Only the permission array is passed to requestPermissions; contactHint is read but
            // not passed.
            PermissionUtil.requestPermissions(act, contactPermissions);
            // The switch is set to false whatever value was requested. PrivacyUpdateEventListener
            // later calls setContactImportEnabled(true) when its bus event arrives.
            ViewUtils.setCheckedById(this.view, R.id.notification_app_contact_import, false);
        }
    }
}
