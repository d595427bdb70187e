package com.zalsabex.ui.view.gallery.album;

import com.veltenex.event.BBEventListener;

/**
 * Album event: an image was picked (tapped) in the grid; the payload is its path.
 */
final class AlbumChangeListener implements BBEventListener {
    final BBGalleryAlbumBaseView albumView;

    AlbumChangeListener(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void fire(Object data) {
        this.albumView.onImageSelected((String) data);
    }
}
