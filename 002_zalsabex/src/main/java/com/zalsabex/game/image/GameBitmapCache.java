/*
 * Memory cache for the image package that extends the host ImageCache, reading through getBitmap
 * and writing through store to the injected BitmapCache, which GameImageStore supplies from
 * GameContext.
 */
package com.zalsabex.game.image;

import android.graphics.Bitmap;

import com.zalsabex.game.core.BitmapCache;
import com.veltenex.image.ImageCache;

final class GameBitmapCache extends ImageCache {
    private final BitmapCache bitmapCache;

    GameBitmapCache(BitmapCache bitmapCache) {
        super();
        this.bitmapCache = bitmapCache;
    }

    @Override
    public final Bitmap getBitmap(String key) {
        return bitmapCache.getBitmap(key);
    }

    public final void store(String key, Bitmap bitmap) {
        bitmapCache.putBitmap(key, bitmap);
    }
}
