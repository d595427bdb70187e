/*
 * Copies an observed Boolean into privateAccountSwitch. A null value leaves the switch as it is,
 * and a non-Boolean value fails the cast.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class CheckedStatusObserver implements Observer {

    final BTSettingPrivacyView view;

    CheckedStatusObserver(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable Object object) {
        Boolean data = (Boolean) object;

        if (data != null) {
            this.view.privateAccountSwitch.setChecked(data.booleanValue());
        }
    }
}
