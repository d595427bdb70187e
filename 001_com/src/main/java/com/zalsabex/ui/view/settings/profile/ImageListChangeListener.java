/*
 * Forwards the image-list control's change notice to BTSettingProfileView.updateImages. The
 * interface is written fully qualified because this class has the same simple name.
 */
package com.zalsabex.ui.view.settings.profile;

final class ImageListChangeListener implements com.veltenex.ui.control.profile.image.ImageListChangeListener {
    
    final BTSettingProfileView profileView;
    ImageListChangeListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onImageListChanged() {
        BTSettingProfileView.updateImages(profileView);
    }
}
