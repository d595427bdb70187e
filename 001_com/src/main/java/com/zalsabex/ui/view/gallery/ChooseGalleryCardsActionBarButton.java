package com.zalsabex.ui.view.gallery;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Action bar button listing the storage cards to pick an image from.
 */
final class ChooseGalleryCardsActionBarButton extends BadgeItem {
    final BBGalleryView galleryView;

    ChooseGalleryCardsActionBarButton(BBGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_menu_a;
    }

    @Override
    public void doAction(View view) {
        galleryView.showPopupMenu(view.getContext(), view);
    }
}
