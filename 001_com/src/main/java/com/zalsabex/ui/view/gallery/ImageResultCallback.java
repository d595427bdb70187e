package com.zalsabex.ui.view.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.base.ResultCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks of the album screen (request code 0): the multi-select list "selected_images" or the
 * single "selected_image" go back to the gallery's caller as file URIs.
 */
final class ImageResultCallback implements ResultCallback {
    final BBGalleryView galleryView;

    ImageResultCallback(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void run(int resultCode, Object data) {
        Intent intent = (Intent) data;
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        ArrayList<String> paths = intent.getStringArrayListExtra("selected_images");
        if (paths != null) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
            galleryView.finishWithSelectedImages(uris);
        } else if (intent.getStringExtra("selected_image") != null) {
            galleryView.finishWithSelectedImage(Uri.fromFile(new File(intent.getStringExtra("selected_image"))));
        }
    }
}
