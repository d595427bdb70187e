/*
 * Click handler for the auto-update switch itself. The new value is decided by the stored flag,
 * not by the checkbox's own state. After the attempt the checkbox is forced back to the stored
 * flag, so a click without storage permission leaves no lasting visible change.
 */
package com.zalsabex.ui.view.settings.update;

import android.view.View;

import com.zalsabex.R;
import com.ixtefen.android.widget.BCheckBox;
import com.veltenex.log.Logger;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;

final class SwitchClickListener implements View.OnClickListener {

    final AutoUpdateSettingView owner;

    SwitchClickListener(AutoUpdateSettingView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            boolean value = !UiPreferences.getInstance().isAutoUpdate();

            // saving the setting requires the storage permission
            if (!PermissionUtil.hasPermissions(PermissionUtil.storagePermissions)) {
                throw new PermissionSettingsException();
            }

            UiPreferences.getInstance()._setBoolean("auto_update", value);

            ToastManager.showToastRes(R.string.label_configuration_saved);
        } catch (PermissionSettingsException e) {
            Logger.logException(e);
            // The permission prompt is raised from the owning view's activity, and the stored flag
            // stays as it was on this path.
            PermissionUtil.requestPermissions(this.owner.getActivity(), PermissionUtil.storagePermissions);
        }

        ((BCheckBox) owner.findViewById(R.id.auto_update_switch)).setChecked(UiPreferences.getInstance().isAutoUpdate());
    }
}
