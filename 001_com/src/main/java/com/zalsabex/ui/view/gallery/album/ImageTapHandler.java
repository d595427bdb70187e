package com.zalsabex.ui.view.gallery.album;

import android.view.View;

/**
 * A tap on the image in the pager slides the action bar in or out.
 */
final class ImageTapHandler implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    ImageTapHandler(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        this.selectView.toggleActionBar();
    }
}
