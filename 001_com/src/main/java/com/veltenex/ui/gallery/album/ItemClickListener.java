/*
 * Unpacks an image-checked notification into onItemChecked on the album view. The fired object
 * must be an ItemClickEvent, and its selected value is passed on even when it is null.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.notify.Listener;

final class ItemClickListener
        implements Listener {
    final BBGalleryAlbumBaseView albumView;

    ItemClickListener(BBGalleryAlbumBaseView baseView) {
        this.albumView = baseView;
    }

    @Override
    public final void fire(Object object) {
        ItemClickEvent itemClickEvent = (ItemClickEvent)object;
        this.albumView.onItemChecked(itemClickEvent.path, itemClickEvent.view, itemClickEvent.selected);
    }
}
