/*
 * Home action of the multiple-select view. With the pager open, it removes the pager, hides the
 * select bar and shows the list again. Setting the pager field to null makes later actions treat
 * the list as shown. With no pager, it closes the screen.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.widget.FrameLayout;

final class FilterCloseClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    FilterCloseClickListener(BBGalleryAlbumMultipleSelectView multipleSelectView) {
        this.selectView = multipleSelectView;
    }

    @Override
    public final void onClick(View view) {
        if (selectView.pager != null) {
            selectView.pager.setVisibility(View.GONE);
            selectView.pager.removeAllViews();
            ((FrameLayout) selectView.getParent()).removeView(selectView.pager);
            selectView.pager = null;
            selectView.selectBar.setVisibility(View.GONE);
            selectView.listView.setVisibility(View.VISIBLE);
        } else {
            selectView.finishActivity();
        }
    }
}
