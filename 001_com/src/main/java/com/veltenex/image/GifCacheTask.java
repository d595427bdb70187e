/*
 * Decodes freshly downloaded GIF bytes and hands the drawable to the listener of the
 * GifDownloadCallback that scheduled it on the UI thread. With no listener nothing is decoded and
 * the result is null; otherwise the result is Unit.
 */
package com.veltenex.image;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

final class GifCacheTask<V> implements Callable<Object> {
    final GifDownloadCallback owner;
    final byte[] data;

    GifCacheTask(GifDownloadCallback caller, byte[] d) {
        this.owner = caller;
        this.data = d;
    }

    @Override
    public final Object call() throws IOException {
        GifLoadListener loadListener = owner.listener;
        if (loadListener != null) {
            GifDrawable gif = new GifDrawable(data);
            loadListener.onGifLoaded(gif);
            return Unit.INSTANCE;
        }
        return null;
    }
}
