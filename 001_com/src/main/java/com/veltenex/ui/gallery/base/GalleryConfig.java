package com.veltenex.ui.gallery.base;

import android.content.res.Resources;

/**
 * Column counts and cell size of the gallery grids, in pixels: album rows hold columnCount square
 * cells of itemSize across the screen width, sticker rows stickerColumnCount cells.
 */
public final class GalleryConfig {

    public static final int columnCount = 3;

    public static final int stickerColumnCount = 4;

    public static int itemSize;

    static {
        itemSize = Resources.getSystem().getDisplayMetrics().widthPixels / columnCount;
    }

    private GalleryConfig() {
    }
}
