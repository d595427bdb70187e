/*
 * Handles the select bar's toggle icon while the pager is open. It flips the selection of the
 * image on the current page and keeps selectedPaths, the image's flag, the list item view and the
 * icon in step. It then refreshes the count label.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;

final class ImageToggleClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    ImageToggleClickListener(BBGalleryAlbumMultipleSelectView multipleSelectView) {
        this.selectView = multipleSelectView;
    }

    @Override
    public final void onClick(View view) {
        String path;
        // With no pager open there is no current image, so the click does nothing.
        if (this.selectView.pager != null) {
            GalleryImageInfo albumItem = this.selectView.items.get(this.selectView.pager.getCurrentItem());
            path = albumItem.getPath();
            BBGalleryMultipleImageItemView itemView = null;
            if (this.selectView.selectedPaths.contains(path)) {
                // The list item view is found by its path tag and may be missing when it is off
                // screen, so only a found view is updated.
                itemView = (BBGalleryMultipleImageItemView)this.selectView.listView.findViewWithTag(path);
                if (itemView != null) {
                    itemView.setSelected(false);
                }
                this.selectView.selectedPaths.remove(path);
                albumItem.setSelected(false);
                this.selectView.selectIcon.setSelected(false);
            } else {
                // At the limit the toast is shown and the method returns before the label or the
                // action bar is touched.
                if (this.selectView.selectedPaths.size() >= this.selectView.maxSelection) {
                    ToastManager.showToast(ResourceUtil.formatString(StringRes.label_exceeded_max_images, this.selectView.maxSelection));
                    return;
                }
                this.selectView.selectedPaths.add(path);
                itemView = (BBGalleryMultipleImageItemView)this.selectView.listView.findViewWithTag(path);
                if (itemView != null) {
                    itemView.setSelected(true);
                }
                albumItem.setSelected(true);
                this.selectView.selectIcon.setSelected(true);
            }
            this.selectView.updateCountLabel(this.selectView.selectedPaths.size(), this.selectView.maxSelection);
            // A toggle also brings back a hidden action bar with the slide-in animation.
            if (this.selectView.m_actionBar.getVisibility() == View.GONE) {
                this.selectView.m_actionBar.startAnimation(this.selectView.slideInAnimation);
            }
        }
    }
}
