package com.zalsabex.ui.view.gallery.album;

/**
 * Runs on the main thread once GalleryManager has loaded the media: fills the album grid, then
 * hides the loading indicator shown in onShowView.
 */
final class AlbumReloadTask implements Runnable {
    final BBGalleryAlbumBaseView albumView;

    AlbumReloadTask(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void run() {
        this.albumView.loadAlbumItems();
        this.albumView._hideOp();
    }
}
