package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.profile.image.ImageListChangeListener;

/**
 * An avatar was added, replaced or removed in the control: the new images are uploaded and the
 * list is saved with the profile.
 */
final class AvatarImageChangeListener implements ImageListChangeListener {
    final BTSettingProfileView view;

    AvatarImageChangeListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onImageListChanged() {
        BTSettingProfileView.updateImages(view);
    }
}
