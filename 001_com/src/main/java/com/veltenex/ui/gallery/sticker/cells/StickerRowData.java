/*
 * The list of sticker items in one gallery row, built by StickerRowBuilder and read by
 * StickerRowCell.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.List;

import com.veltenex.ui.gallery.album.data.AlbumDataList;

public final class StickerRowData extends AlbumDataList<StickerItem> {
	
	public StickerRowData() {}
	
	public StickerRowData(List<StickerItem> list) {
		super(list);
	}
	
}
