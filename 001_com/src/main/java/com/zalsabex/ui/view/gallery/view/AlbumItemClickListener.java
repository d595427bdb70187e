package com.zalsabex.ui.view.gallery.view;

import android.view.View;

import com.veltenex.manager.hub.ManagerHub;

/**
 * Reports a tap on an album cell once the cell has an album bound to it.
 */
final class AlbumItemClickListener implements View.OnClickListener {
    final BBGalleryAlbumItemView owner;

    AlbumItemClickListener(BBGalleryAlbumItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.item != null) {
            ManagerHub.getInstance().getAlbumEvents().fireAlbumClicked(owner.item);
        }
    }
}
