package com.zalsabex.ui.view.gallery;

import com.veltenex.ui.control.OnMenuItemClickListener;

/**
 * A storage card chosen in the popup menu: its path (the item's tag) opens the picker there.
 */
final class AlbumMenuItemListener implements OnMenuItemClickListener {
    final BBGalleryView galleryView;

    AlbumMenuItemListener(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void onMenuItemClick(Object tag) {
        galleryView.onAlbumSelected((String) tag);
    }
}
