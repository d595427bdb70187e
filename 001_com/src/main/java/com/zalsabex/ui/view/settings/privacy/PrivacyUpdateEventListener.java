/*
 * On any bus event it asks the view to enable contact import. A PermissionRequestException is only
 * logged, and no permission request is made from here.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionRequestException;

final class PrivacyUpdateEventListener extends MainThreadListener {

    final BTSettingPrivacyView view;

    PrivacyUpdateEventListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        try {
            this.view.setContactImportEnabled(true);
        } catch (PermissionRequestException e) {
            Logger.logException(e);
        }
    }
}
