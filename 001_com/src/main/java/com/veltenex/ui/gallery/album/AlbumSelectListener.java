/*
 * Forwards an image-picked notification to the album view. The fired object must be the picked
 * image's path as a String.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.notify.Listener;

final class AlbumSelectListener
        implements Listener {
    final BBGalleryAlbumBaseView albumView;

    AlbumSelectListener(BBGalleryAlbumBaseView baseView) {
        this.albumView = baseView;
    }

    @Override
    public final void fire(Object object) {
        this.albumView.onItemPicked((String)object);
    }
}
