package com.zalsabex.ui.view.gallery.album.view;

import android.view.View;

import com.veltenex.event.center.EventCenter;
import com.veltenex.ui.gallery.album.ItemClickEvent;

/**
 * Check icon of a multiple-select cell: tells the album view (through the EventCenter's notify
 * event) that this cell's image was toggled.
 */
final class ItemSelectListener implements View.OnClickListener {
    final BBGalleryMultipleImageItemView itemView;

    ItemSelectListener(BBGalleryMultipleImageItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Nothing to toggle before an image is bound.
        if (itemView.imageInfo != null) {
            EventCenter.getInstance().getNotifyEvent().fire(new ItemClickEvent(itemView.imageInfo.getPath(), itemView, null));
        }
    }
}
