package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.manager.event.StickerSender;

/**
 * A tap on a sticker of the table: sends it (StickerSender's sender), found by the name its view
 * is tagged with.
 */
final class TableItemClickListener implements View.OnClickListener {
    final BTStickerContentTable table;

    TableItemClickListener(BTStickerContentTable table) {
        this.table = table;
    }

    @Override
    public final void onClick(View v) {
        for (BBStickerInfo sticker : table.stickers) {
            if (sticker.getStickerName().equals(v.getTag())) {
                StickerSender.getInstance().getSender().send(sticker);
                return;
            }
        }
    }
}
