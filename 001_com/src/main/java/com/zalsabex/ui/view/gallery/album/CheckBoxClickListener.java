package com.zalsabex.ui.view.gallery.album;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.util.ResourceHelper;

/**
 * Check box of the pager's bottom bar: toggles the image shown, keeping selectedImages, the grid
 * cell, the item's flag and the box in step; at the maximum a pick is refused with a toast.
 */
final class CheckBoxClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView selectView;

    CheckBoxClickListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        if (this.selectView.viewPager == null) {
            return;
        }
        GalleryImageInfo item = this.selectView.albumItems.get(this.selectView.viewPager.getCurrentItem());
        String path = item.getPath();
        boolean select = !this.selectView.selectedImages.contains(path);
        if (select) {
            if (this.selectView.selectedImages.size() >= this.selectView.maxSelectionCount) {
                ToastManager.showToast(ResourceHelper.getFormattedString(R.string.label_exceeded_max_images, this.selectView.maxSelectionCount));
                return;
            }
            this.selectView.selectedImages.add(path);
        } else {
            this.selectView.selectedImages.remove(path);
        }
        BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView) this.selectView.listView.findViewWithTag(path);
        if (itemView != null) {
            itemView.setSelected(select);
        }
        item.setSelected(select);
        this.selectView.checkBox.setSelected(select);
        this.selectView.updateCounter(this.selectView.selectedImages.size(), this.selectView.maxSelectionCount);
        // Brings the action bar back if a tap had slid it away.
        if (this.selectView.m_actionBar.getVisibility() == View.GONE) {
            this.selectView.m_actionBar.startAnimation(this.selectView.slideInAnimation);
        }
    }
}
