package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One row of a sticker table: the table's stickers of that row, side by side, each sent when
 * tapped.
 */
final class StickerRow extends LinearLayout {

    StickerRow(BTStickerContentTable table, Context context, int row) {
        super(context);
        setWeightSum(table.itemsPerRow);
        int end = Math.min(table.stickers.size(), (row + 1) * table.itemsPerRow);
        for (int i = row * table.itemsPerRow; i < end; i++) {
            BTStickerImageView image = new BTStickerImageView(context);
            image.setStickerInfo(table.stickers.get(i).getStickerName(), 0);
            image.setOnClickListener(table.clickListener);
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
