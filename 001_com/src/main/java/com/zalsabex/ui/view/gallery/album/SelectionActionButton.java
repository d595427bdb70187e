package com.zalsabex.ui.view.gallery.album;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BadgeItem;

/**
 * Done button of the multi-select view. A single non-GIF pick goes through the picker's crop or
 * filter first when filtering is allowed; too few picks show a toast; otherwise the picks go back
 * as "selected_images" (while paging with nothing picked, the image shown is picked).
 */
final class SelectionActionButton extends BadgeItem {
    final BBGalleryAlbumMultipleSelectView selectView;

    SelectionActionButton(BBGalleryAlbumMultipleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }

    @Override
    public void doAction(View view) {
        boolean allowFilter = this.selectView.optionsBundle.getBoolean("allow_filter");
        if (this.selectView.selectedImages.size() == 1 && allowFilter) {
            String path = this.selectView.selectedImages.get(0);
            if (path.toLowerCase().endsWith(".gif")) {
                this.selectView.returnSelectedImages();
            } else {
                this.selectView.pickerHelper.processImage(path);
            }
        } else if (this.selectView.selectedImages.size() < this.selectView.minSelectionCount) {
            ToastManager.showToastRes(R.string.hud_flash_two_photos_required);
        } else {
            if (this.selectView.viewPager != null && this.selectView.selectedImages.isEmpty()) {
                GalleryImageInfo item = this.selectView.albumItems.get(this.selectView.viewPager.getCurrentItem());
                this.selectView.selectedImages.add(item.getPath());
                this.selectView.updateCounter(1, this.selectView.maxSelectionCount);
                BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView) this.selectView.listView.findViewWithTag(item.getPath());
                if (itemView != null) {
                    itemView.setSelected(true);
                }
                item.setSelected(true);
                this.selectView.checkBox.setSelected(true);
            }
            this.selectView.returnSelectedImages();
        }
    }
}
