package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * One image load: load fetches the bitmap off the main thread (it may block), and updateUI gets
 * what it returned, null when there was none.
 */
public abstract class ImageLoadTask implements Runnable {

    public abstract Bitmap load();

    /** Hook for tasks that show their result; the base shows nothing. */
    public void updateUI(Bitmap bitmap) {
    }

    @Override
    public void run() {
        updateUI(load());
    }
}
