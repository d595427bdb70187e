/*
 * Forwards every click on a sticker image to its owning cell's sendSelection.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.view.View;

final class StickerItemClickListener implements View.OnClickListener {
	final BBPickStickerItemView owner;

	StickerItemClickListener(BBPickStickerItemView pickStickerItemView) {
		owner = pickStickerItemView;
	}

	@Override
	public final void onClick(View view) {
		owner.sendSelection();
	}
}
