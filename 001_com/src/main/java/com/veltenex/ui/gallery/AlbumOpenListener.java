package com.veltenex.ui.gallery;

import android.app.Activity;

import com.veltenex.notify.Listener;
import com.veltenex.ui.gallery.album.BBGalleryAlbumActivity;
import com.veltenex.ui.gallery.model.AlbumInfo;

final class AlbumOpenListener implements Listener {
    final BBGalleryView gallery;

    AlbumOpenListener(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void fire(Object object) {
        AlbumInfo albumInfo = (AlbumInfo) object;
        // Null payloads are ignored. The gallery's context must be an Activity, or the cast throws
        // ClassCastException.
        if (albumInfo != null) {
            BBGalleryAlbumActivity.start((Activity) gallery.getContext(), albumInfo, gallery.mode, gallery.arguments);
        }
    }
}
