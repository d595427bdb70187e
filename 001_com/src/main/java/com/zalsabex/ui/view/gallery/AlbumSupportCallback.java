package com.zalsabex.ui.view.gallery;

import android.app.Activity;
import android.net.Uri;

import com.veltenex.ui.base.ResultCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * The ImagePicker's result (after crop or filter) for an image picked from a storage card: it
 * goes back to the caller, as a one-item list in multi-select mode (290).
 */
final class AlbumSupportCallback implements ResultCallback {
    final BBGalleryView galleryView;

    AlbumSupportCallback(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void run(int resultCode, Object result) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = Uri.fromFile(new File((String) result));
        if (galleryView.mode == 290) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.add(uri);
            galleryView.finishWithSelectedImages(uris);
        } else {
            galleryView.finishWithSelectedImage(uri);
        }
    }
}
