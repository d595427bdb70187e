package com.veltenex.manager;

import android.graphics.Bitmap;

import com.veltenex.image.ImageCache;

/**
 * The host app's one in-memory bitmap cache by key; the games put and read their bitmaps here.
 */
public final class ImageLoader extends ImageCache {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        store(key, bitmap);
    }
}
