package com.veltenex.ui.gallery;

import com.veltenex.ui.control.OnMenuItemClickListener;

final class MenuItemClickListener implements OnMenuItemClickListener {
    final BBGalleryView gallery;

    MenuItemClickListener(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        // The menu item payload must be a String, or this cast throws ClassCastException.
        String itemData = (String) object;
        gallery.onMenuItemSelected(itemData);
    }
}
