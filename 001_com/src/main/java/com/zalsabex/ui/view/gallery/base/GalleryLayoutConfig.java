package com.zalsabex.ui.view.gallery.base;

import android.content.res.Resources;

/**
 * Cell counts and sizes of the gallery grids, in pixels: image rows hold columnCount square cells
 * across the screen width, album rows albumItemCount. init() measures the screen again.
 */
public final class GalleryLayoutConfig {

    public static final int columnCount = 4;
    public static final int imageItemCount = columnCount;
    public static final int albumItemCount = 2;

    public static int itemSize;
    public static int imageItemSize;
    public static int albumItemSize;

    static {
        init();
    }

    private GalleryLayoutConfig() {
    }

    public static void init() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        itemSize = screenWidth / columnCount;
        imageItemSize = screenWidth / imageItemCount;
        albumItemSize = screenWidth / albumItemCount;
    }
}
