/*
 * On any bus event it asks the view to enable location. A PermissionCheckException is only logged,
 * and no permission request follows.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;

final class LocationUpdateEventListener extends MainThreadListener {

    final BTSettingPrivacyView view;

    LocationUpdateEventListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        try {
            this.view.setLocationEnabled(true);
        } catch (PermissionCheckException e) {
            Logger.logException(e);
        }
    }
}
