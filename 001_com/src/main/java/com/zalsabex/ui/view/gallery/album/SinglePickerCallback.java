package com.zalsabex.ui.view.gallery.album;

import android.app.Activity;

import com.veltenex.ui.base.ResultCallback;

/**
 * Receives the ImagePicker's result (after crop or filter) for the single-select view: the image
 * it returns goes back to the caller as "selected_image".
 */
final class SinglePickerCallback implements ResultCallback {
    final BBGalleryAlbumSingleSelectView selectView;

    SinglePickerCallback(BBGalleryAlbumSingleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void run(int resultCode, Object result) {
        // Any code but RESULT_OK leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            this.selectView.selectedImage = (String) result;
            this.selectView.returnSelectedImage();
        }
    }
}
