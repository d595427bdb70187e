package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.gallery.base.BBGalleryBaseItemRowView;
import com.veltenex.ui.gallery.base.GalleryConfig;

import java.util.List;

/**
 * Row of GalleryConfig.stickerColumnCount sticker cells, each a square of an equal share of the
 * screen width.
 */
public class BBPickStickerRowView extends BBGalleryBaseItemRowView {

    public BBPickStickerRowView(Context context) {
        super(context);
        initItems(context);
    }

    @Override
    protected final void initItems(Context context) {
        int size = Resources.getSystem().getDisplayMetrics().widthPixels / GalleryConfig.stickerColumnCount;
        for (int i = 0; i < GalleryConfig.stickerColumnCount; i++) {
            addView(new BBPickStickerItemView(context), new LinearLayout.LayoutParams(size, size));
        }
    }

    @Override
    protected final void showAllItems() {
        for (int i = 0; i < GalleryConfig.stickerColumnCount; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds at most stickerColumnCount stickers to the cells in order and hides the cells left
     * over.
     */
    public void setItems(List<StickerItem> items) {
        showAllItems();
        for (int i = 0; i < Math.min(items.size(), GalleryConfig.stickerColumnCount); i++) {
            ((BBPickStickerItemView) getChildAt(i)).setImageInfo(items.get(i));
        }
        for (int i = items.size(); i < GalleryConfig.stickerColumnCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
