package com.zalsabex.ui.view.gallery;

import android.app.Activity;

import com.zalsabex.ui.view.gallery.album.BBGalleryAlbumActivity;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.event.DataListener;

/**
 * An album cell was tapped (the media notifier carries its album): opens the album in the
 * gallery's mode and options; its picks come back under request code 0.
 */
final class GalleryNotificationListener implements DataListener {
    final BBGalleryView galleryView;

    GalleryNotificationListener(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void fire(Object data) {
        if (data instanceof AlbumItem) {
            BBGalleryAlbumActivity.start((Activity) galleryView.getContext(), (AlbumItem) data, galleryView.mode, galleryView.options);
        }
    }
}
