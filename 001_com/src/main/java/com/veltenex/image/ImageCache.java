package com.veltenex.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key in memory, sized by their byte count up to an eighth of the heap. Subclasses may
 * keep them elsewhere by overriding getBitmap and store.
 */
public class ImageCache {

    private final LruCache<String, Bitmap> bitmaps;

    public ImageCache() {
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        bitmaps = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /** The bitmap stored under key, or null. */
    public Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    public void store(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
