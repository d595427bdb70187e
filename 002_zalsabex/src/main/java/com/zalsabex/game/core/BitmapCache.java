/*
 * Declares storing and fetching bitmaps under string keys.
 */
package com.zalsabex.game.core;

import android.graphics.Bitmap;

public interface BitmapCache {
    void putBitmap(String key, Bitmap bitmap);
    Bitmap getBitmap(String key);
}
