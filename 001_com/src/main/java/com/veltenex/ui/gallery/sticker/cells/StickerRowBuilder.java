/*
 * Splits the section's sticker list into rows of GalleryConfig.stickerColumnCount items. Each row
 * is wrapped in a StickerRowData inside a StickerRowCell and appended to m_hostList. A null
 * sticker list adds no rows.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.ArrayList;
import java.util.Iterator;

import com.veltenex.ui.gallery.base.GalleryConfig;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;

final class StickerRowBuilder extends GallerySectionBuilder {
	
	final StickerSection owner;
	
	StickerRowBuilder(StickerSection sticker) {
		owner = sticker;
	}
	
	@Override
	public final void reset() {
		super.reset();
		StickerRowCell stickerRowCell = new StickerRowCell();
		if (owner.stickers != null) {
			int j = GalleryConfig.stickerColumnCount;
			// k is the 1-based position of the current sticker, so k % j is 0 after every j-th
			// one. Example with j = 4 and 10 stickers: rows close after the 4th and 8th, and
			// stickers 9 and 10 are left for the remainder below.
			int k = 1;
			
			ArrayList<StickerItem> galleryImageList = new ArrayList<StickerItem>();
			for (final Iterator<StickerItem> iterator = owner.stickers.iterator(); iterator.hasNext();) {
				StickerItem galleryImage = iterator.next();
				galleryImageList.add(galleryImage);
				
				// a full row is complete, start the next one
				if (k % j == 0) {
					StickerRowData stickerRowData = new StickerRowData(galleryImageList);
					stickerRowCell.setItem(stickerRowData);
					m_hostList.add(stickerRowCell);
					
					stickerRowCell = new StickerRowCell();
					galleryImageList = new ArrayList<StickerItem>();
				}
				k++;
			}
			
			// Adds the last partial row. When the count is an exact multiple of j, or the list is
			// empty, the list is empty here and no empty row is added.
			if (!galleryImageList.isEmpty()) {
				StickerRowData stickerRowData = new StickerRowData(galleryImageList);
				stickerRowCell.setItem(stickerRowData);
				m_hostList.add(stickerRowCell);
			}
		}
	}
	
}
