package com.zalsabex.ui.view.gallery.album;

import com.veltenex.event.BBEventListener;
import com.veltenex.ui.gallery.album.ItemClickEvent;

/**
 * Notify event: a cell's check icon was tapped; the ItemClickEvent's path, cell and wanted state
 * (null toggles) go to onItemSelectionChanged.
 */
final class GalleryNotifyListener implements BBEventListener {
    final BBGalleryAlbumBaseView albumView;

    GalleryNotifyListener(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void fire(Object data) {
        ItemClickEvent event = (ItemClickEvent) data;
        this.albumView.onItemSelectionChanged(event.path, event.view, event.selected);
    }
}
