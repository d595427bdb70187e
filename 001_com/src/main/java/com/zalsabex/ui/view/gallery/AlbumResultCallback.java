package com.zalsabex.ui.view.gallery;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

/**
 * Image picked from a storage card (request code 18): a file goes through the gallery's crop and
 * filter options first (AlbumSupportCallback ends it); any other address goes back as it is.
 */
final class AlbumResultCallback implements ResultCallback {
    final BBGalleryView galleryView;

    AlbumResultCallback(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void run(int resultCode, Object data) {
        Intent intent = (Intent) data;
        if (resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return;
        }
        String path = BBGalleryView.toFilePath(intent.getData().toString());
        if (path != null) {
            galleryView.albumSupport.processImage(path);
        } else {
            galleryView.finishWithSelectedImage(intent.getData());
        }
    }
}
