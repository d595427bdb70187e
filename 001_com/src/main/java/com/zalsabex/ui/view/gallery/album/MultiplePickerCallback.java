package com.zalsabex.ui.view.gallery.album;

import android.app.Activity;

import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;

/**
 * Receives the ImagePicker's result (after crop or filter) for the multi-select view: the image
 * it returns becomes the whole selection, which goes back to the caller.
 */
final class MultiplePickerCallback implements ResultCallback {
    final BBGalleryAlbumMultipleSelectView selectView;

    MultiplePickerCallback(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void run(int resultCode, Object result) {
        // Any code but RESULT_OK leaves the selection and the screen as they are.
        if (resultCode == Activity.RESULT_OK) {
            this.selectView.selectedImages = new ArrayList<String>();
            this.selectView.selectedImages.add((String) result);
            this.selectView.returnSelectedImages();
        }
    }
}
