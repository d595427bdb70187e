/*
 * A gallery section that holds a sticker list. Its StickerRowBuilder reads that list to lay the
 * section out as rows.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.List;

import com.veltenex.ui.gallery.base.GallerySection;

public final class StickerSection extends GallerySection {
	
	/**
	 * Package-visible so StickerRowBuilder can read it directly. While it is null, reset builds no
	 * rows.
	 */
	List<StickerItem> stickers;
	
	public StickerSection() {
		m_section = new StickerRowBuilder(this);
	}
	
	public final void setStickers(List<StickerItem> stickerList) {
		// The given list itself is stored, not a copy.
		stickers = stickerList;
	}
	
}
