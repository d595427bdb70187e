package com.zalsabex.ui.view.settings.profile;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * The camera permission the avatar picker asked for was granted: the add-photo picker opens again.
 */
final class CameraPermissionListener extends MainThreadListener {
    final BTSettingProfileView view;

    CameraPermissionListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (view.avatarControl != null) {
            view.avatarControl.onClick(view.avatarControl);
        }
    }
}
