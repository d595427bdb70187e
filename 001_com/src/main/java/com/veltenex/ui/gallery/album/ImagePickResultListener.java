package com.veltenex.ui.gallery.album;

import com.veltenex.ui.base.ResultCallback;

/**
 * Receives the ImagePicker's result (after crop or filter) for the single-select view: the image
 * it returns goes back to the caller as "selected_image".
 */
final class ImagePickResultListener implements ResultCallback {
    final BBGalleryAlbumSingleSelectView albumView;

    ImagePickResultListener(BBGalleryAlbumSingleSelectView selectView) {
        this.albumView = selectView;
    }

    @Override
    public final void run(int resultCode, Object result) {
        // -1 is RESULT_OK; any other code leaves the screen open.
        if (resultCode == -1) {
            this.albumView.selectedPath = (String) result;
            BBGalleryAlbumSingleSelectView.finishWithSelection(this.albumView);
        }
    }
}
