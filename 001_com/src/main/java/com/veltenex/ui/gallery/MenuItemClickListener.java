/*
 * Passes a chosen menu item to the gallery as an album selection. The item object is cast to
 * String, so menu items must carry a String.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.control.OnMenuItemClickListener;
import com.zalsabex.ui.view.gallery.BBGalleryView;

final class MenuItemClickListener implements OnMenuItemClickListener {
    final BBGalleryView gallery;

    MenuItemClickListener(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        String itemData = (String) object;
        gallery.onAlbumSelected(itemData);
    }
}
