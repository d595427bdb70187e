package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.Companion;

import java.util.concurrent.Callable;

/**
 * Background step of the album view's load: the albums of the file types in the view's
 * "support_type" argument are read from the media store, before AlbumLoadContinuation fills the
 * grid.
 */
final class ThumbnailAdapter implements Callable<Object> {
    final BBGalleryAlbumBaseView albumView;

    ThumbnailAdapter(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public Object call() {
        Companion.getInstance().setSupportTypes(this.albumView.arguments.getStringArray("support_type"));
        Companion.getInstance().loadAlbums();
        return null;
    }
}
