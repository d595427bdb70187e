package com.zalsabex.ui.view.gallery.album;

import android.view.View;

/**
 * Home button: closes the pager back to the grid, or finishes when the grid shows.
 */
final class MultipleSelectHomeAction implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    MultipleSelectHomeAction(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        this.selectView.handleBack();
    }
}
