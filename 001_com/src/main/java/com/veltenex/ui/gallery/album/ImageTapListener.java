package com.veltenex.ui.gallery.album;

import android.view.View;

/**
 * A tap on the image in the pager slides the action bar in or out.
 */
final class ImageTapListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    ImageTapListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        this.selectView.animateActionBar();
    }
}
