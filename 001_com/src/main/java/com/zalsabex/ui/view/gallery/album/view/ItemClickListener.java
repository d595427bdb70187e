package com.zalsabex.ui.view.gallery.album.view;

import android.view.View;

/** Passes a tap on a gallery cell's image to the cell's onItemClick. */
final class ItemClickListener implements View.OnClickListener {
    final BBGalleryImageItemBaseView itemView;

    ItemClickListener(BBGalleryImageItemBaseView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        itemView.onItemClick();
    }
}
