/*
 * Observer that passes each new integer to the profile view's image list as its image count.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class IntValueObserver implements Observer {
    
    final BTSettingProfileView profileView;
    IntValueObserver(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        final int v = (Integer)value;
        // Values that arrive while the image list view is not set are dropped.
        if (profileView.imageListView != null) {
            profileView.imageListView.setImageCount(v);
        }
    }
}
