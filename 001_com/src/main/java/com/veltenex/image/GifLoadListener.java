/*
 * Callback for a decoded GIF, invoked from the UI executor.
 */
package com.veltenex.image;

import pl.droidsonroids.gif.GifDrawable;

public interface GifLoadListener {

    void onGifLoaded(GifDrawable gif);
}
