/*
 * Observer that unboxes each new unbind count and passes it, with the profile's user id, to the
 * view's binding controller; the value must be a non-null Integer.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class UnbindCountObserver implements Observer {
    
    final BTSettingProfileView profileView;
    UnbindCountObserver(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onChanged(@Nullable Object value) {
        int count = (Integer)value;
        profileView.bindingController.onUnbindCount(count, profileView.userId);
    }
}
