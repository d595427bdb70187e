package com.veltenex.manager;

import android.graphics.Bitmap;

import com.android.volley.toolbox.Volley;
import com.veltenex.app.AppContext;
import com.veltenex.image.ImageCache;

/**
 * The host app's one in-memory bitmap cache by key; the games put and read their bitmaps here.
 */
public final class ImageLoader extends ImageCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
    private static final ImageLoader instance = new ImageLoader();
    private com.android.volley.toolbox.ImageLoader loader;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        store(key, bitmap);
    }

    /** Volley's loader of the network image views, over this cache. */
    public synchronized com.android.volley.toolbox.ImageLoader getLoader() {
        if (loader == null) {
            loader = new com.android.volley.toolbox.ImageLoader(Volley.newRequestQueue(AppContext.getContext()), this);
        }
        return loader;
    }
}
