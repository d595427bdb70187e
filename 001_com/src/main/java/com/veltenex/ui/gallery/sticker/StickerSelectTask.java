package com.veltenex.ui.gallery.sticker;

import com.veltenex.ui.gallery.sticker.cells.BBPickStickerItemView;
import com.veltenex.ui.gallery.sticker.cells.StickerItem;

/**
 * A tap on a sticker cell, fired through ManagerHub's sticker events: the cell and its item.
 */
public final class StickerSelectTask {

    public final BBPickStickerItemView view;

    public final StickerItem item;

    public StickerSelectTask(BBPickStickerItemView view, StickerItem item) {
        this.view = view;
        this.item = item;
    }
}
