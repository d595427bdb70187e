/*
 * Handles a PERMISSION_STORAGE_GRANTED event by retrying the auto-update toggle. If storage
 * permission is held, it inverts the stored flag and saves it; otherwise it logs the failure and
 * requests the permission again from the owner's activity. Whatever the outcome, the owner's
 * switch is reset from the stored preference.
 */
package com.zalsabex.ui.view.settings.update;

import com.zalsabex.R;
import com.ixtefen.android.widget.BCheckBox;
import com.veltenex.log.Logger;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;

final class StorageEventListener extends MainThreadListener {

    final AutoUpdateSettingView owner;

    StorageEventListener(AutoUpdateSettingView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        try {
            // The new value is the inverse of what is stored now, e.g. a stored true becomes
            // false.
            boolean value = !UiPreferences.getInstance().isAutoUpdate();

            // saving the setting requires the storage permission
            if (!PermissionUtil.hasPermissions(PermissionUtil.storagePermissions)) {
                throw new PermissionSettingsException();
            }

            UiPreferences.getInstance()._setBoolean("auto_update", value);

            ToastManager.showToastRes(R.string.label_configuration_saved);
        } catch (PermissionSettingsException e) {
            Logger.logException(e);
            // The request is made through the owning view's activity, and the stored flag is left
            // unchanged on this path.
            PermissionUtil.requestPermissions(this.owner.getActivity(), PermissionUtil.storagePermissions);
        }

        ((BCheckBox) owner.findViewById(R.id.auto_update_switch)).setChecked(UiPreferences.getInstance().isAutoUpdate());
    }
}
