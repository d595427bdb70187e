/*
 * Pushes the parsed stickerItems into the sticker section and rebinds it so that the grid shows
 * the new list; it does nothing when the section is absent.
 */
package com.veltenex.ui.gallery.sticker;

import com.veltenex.ui.gallery.sticker.cells.StickerSection;

final class RefreshStickerRunnable implements Runnable{
	final BBPickStickerView pickView;
    RefreshStickerRunnable(BBPickStickerView bbpickstickerview)
	{
        pickView = bbpickstickerview;
    }

    @Override
    public final void run()
    {
        if(pickView.stickerSection != null)
        {
        	((StickerSection)pickView.stickerSection).setStickers(pickView.stickerItems);
        	pickView.stickerSection.bindData();
        }
    }
}
