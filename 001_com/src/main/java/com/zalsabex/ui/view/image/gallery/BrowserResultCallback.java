package com.zalsabex.ui.view.image.gallery;

import android.content.Intent;

import com.veltenex.data.ImageInfo;
import com.veltenex.ui.base.ResultCallback;

/**
 * Result of the image browser opened from the gallery: code 1 with "highlight" carries the image
 * the browser showed last, which the grid marks and scrolls to.
 */
final class BrowserResultCallback implements ResultCallback {
    final BBImageGalleryView galleryView;

    BrowserResultCallback(BBImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void run(int resultCode, Object data) {
        Intent intent = (Intent) data;
        if (resultCode == 1 && intent != null && intent.getExtras() != null && intent.getBooleanExtra("highlight", false)) {
            ImageInfo info = new ImageInfo();
            info.readFromBundle(intent.getExtras());
            galleryView.highlight(info);
        }
    }
}
