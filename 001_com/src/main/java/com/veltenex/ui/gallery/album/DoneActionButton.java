/*
 * Done button of the multiple-select view's action bar. It decides whether the selection is
 * returned as it is, sent to the filter helper, or refused because too few images are chosen.
 */
package com.veltenex.ui.gallery.album;

import android.content.Intent;
import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryMultipleImageItemView;

final class DoneActionButton extends BadgeItem {
    final BBGalleryAlbumMultipleSelectView selectView;

    DoneActionButton(BBGalleryAlbumMultipleSelectView multipleSelectView) {
        this.selectView = multipleSelectView;
    }

    @Override
    public final int getDrawable() {
        return DrawableRes.titlebar_ic_done_a;
    }

    @Override
    public final void doAction(View view) {
        boolean allowFilter = this.selectView.arguments.getBoolean("allow_filter");
        // With allow_filter set and exactly one path, a GIF is returned at once, while any other
        // image goes through the filter helper instead of finishing here.
        if (this.selectView.selectedPaths.size() == 1 && allowFilter) {
            String path = this.selectView.selectedPaths.get(0);
            if (path.toLowerCase().endsWith(".gif")) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selected_images", this.selectView.selectedPaths);
                this.selectView.getActivity().setResult(-1, intent);
                this.selectView.finishActivity();
            } else {
                this.selectView.filterHelper.processImage(this.selectView.selectedPaths.get(0));
            }
        } else if (this.selectView.selectedPaths.size() < this.selectView.minSelection) {
            ToastManager.showToastRes(StringRes.hud_flash_two_photos_required);
        } else {
            if (this.selectView.pager != null && this.selectView.selectedPaths.size() == 0) {
                // Nothing picked yet while paging: take the image currently shown
                int currentItem = this.selectView.pager.getCurrentItem();
                GalleryImageInfo albumItem = this.selectView.items.get(currentItem);
                this.selectView.selectedPaths.add(albumItem.getPath());
                this.selectView.updateCountLabel(1, this.selectView.maxSelection);
                // The list item may be scrolled off screen, so its view is looked up by path tag
                // and updated only when found. The model flag is set in any case, so the item
                // shows as selected later.
                BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView)this.selectView.listView.findViewWithTag(albumItem.getPath());
                if (itemView != null) {
                    itemView.setSelected(true);
                }
                albumItem.setSelected(true);
                this.selectView.selectIcon.setSelected(true);
            }
            // The result code and the selected_images key are the same ones
            // SingleImagePickListener uses.
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_images", this.selectView.selectedPaths);
            this.selectView.getActivity().setResult(-1, intent);
            this.selectView.finishActivity();
        }
    }
}
