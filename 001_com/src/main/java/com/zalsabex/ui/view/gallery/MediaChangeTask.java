package com.zalsabex.ui.view.gallery;

/**
 * Runs on the main thread once GalleryManager has loaded the media: shows the albums, then hides
 * the loading indicator shown in onShowView.
 */
final class MediaChangeTask implements Runnable {
    final BBGalleryView galleryView;

    MediaChangeTask(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void run() {
        galleryView._hideOp();
        // The list is gone once the view was destroyed.
        if (galleryView.listView != null) {
            galleryView.hostCallback = new AlbumGridHost();
            galleryView.hostCallback.attach(galleryView.listView, galleryView);
        }
    }
}
