package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

/**
 * Recomputes the profile images whenever the image list changes.
 */
final class ImageListChangeListener implements OnImageListChangedListener {
    
    final BTSettingProfileView profileView;
    ImageListChangeListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onImageListChanged() {
        BTSettingProfileView.updateImages(profileView);
    }
}
