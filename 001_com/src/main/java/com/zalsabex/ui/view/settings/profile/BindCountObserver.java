/*
 * Observer that unboxes each new bind count and passes it, with the profile's user id, to the
 * view's binding controller; the value must be a non-null Integer.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class BindCountObserver implements Observer {
    
    final BTSettingProfileView profileView;
    BindCountObserver(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        int count = (Integer)value;
        profileView.bindingController.onBindCount(count, profileView.userId);
    }
}
