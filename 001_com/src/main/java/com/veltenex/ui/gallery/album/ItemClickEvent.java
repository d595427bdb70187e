/*
 * Payload that the image-checked notification carries to ItemClickListener: the image path, its
 * item view and the requested selected state.
 */
package com.veltenex.ui.gallery.album;

import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;

public final class ItemClickEvent {
    public final String path;
    public final BBGalleryMultipleImageItemView view;
    public final Boolean selected;

    public ItemClickEvent(String path, BBGalleryMultipleImageItemView itemView, Boolean selected) {
        this.path = path;
        this.view = itemView;
        // When null, receivers treat the click as a toggle
        this.selected = selected;
    }
}
