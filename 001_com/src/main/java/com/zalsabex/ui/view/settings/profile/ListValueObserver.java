/*
 * Observer that hands each new list to the profile view's image list control as its images.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import java.util.ArrayList;

final class ListValueObserver implements Observer {
    
    final BTSettingProfileView profileView;
    ListValueObserver(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onChanged(@Nullable Object value) {
        final ArrayList list = (ArrayList)value;
        // Values that arrive while the image list view is not set are dropped rather than queued.
        if (profileView.imageListView != null) {
            profileView.imageListView.setImages(list);
        }
    }
}
