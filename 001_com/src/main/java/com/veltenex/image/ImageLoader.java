package com.veltenex.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.veltenex.app.AppContext;

/**
 * The app's shared Volley image loader (for NetworkImageView), made on first use over one request
 * queue and a small in-memory bitmap cache.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private com.android.volley.toolbox.ImageLoader volleyImageLoader;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public synchronized com.android.volley.toolbox.ImageLoader getVolleyImageLoader() {
        if (volleyImageLoader == null) {
            RequestQueue queue = Volley.newRequestQueue(AppContext.getContext());
            // Holds up to an eighth of the heap, counted in kilobytes.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
            volleyImageLoader = new com.android.volley.toolbox.ImageLoader(queue, new com.android.volley.toolbox.ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return volleyImageLoader;
    }
}
