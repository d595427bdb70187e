package com.veltenex.ui.gallery.album;

import com.zalsabex.ui.view.gallery.album.AlbumListHost;

/**
 * List section of the album grid: AlbumListHost, whose gallery mode is this view type (289 single,
 * 290 multiple select).
 */
final class AlbumItemsSection extends AlbumListHost {

    public void setViewType(int viewType) {
        setGalleryMode(viewType);
    }
}
