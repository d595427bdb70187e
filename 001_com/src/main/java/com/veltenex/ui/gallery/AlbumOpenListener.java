/*
 * Opens the album screen when an album notification fires. The fired object is cast to an album
 * item and, when not null, passed on with the gallery's mode and options; the gallery's context
 * must be an Activity.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;

import com.veltenex.notify.Listener;
import com.zalsabex.ui.view.gallery.BBGalleryView;
import com.zalsabex.ui.view.gallery.album.BBGalleryAlbumActivity;
import com.zalsabex.ui.view.gallery.model.AlbumItem;

final class AlbumOpenListener implements Listener {
    final BBGalleryView gallery;

    AlbumOpenListener(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void fire(Object object) {
        AlbumItem albumInfo = (AlbumItem) object;
        if (albumInfo != null) {
            BBGalleryAlbumActivity.start((Activity) gallery.getContext(), albumInfo, gallery.mode, gallery.options);
        }
    }
}
