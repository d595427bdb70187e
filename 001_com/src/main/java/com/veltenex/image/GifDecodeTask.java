/*
 * Reads the cached GIF file whose path it holds and decodes it into a GifDrawable on the
 * background executor for MediaSaverKt.loadGifDrawable. An empty file yields null, and
 * GifLoadContinuation passes that null on to the listener.
 */
package com.veltenex.image;

import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.manager.file.FileSystemManager;

import java.io.IOException;
import java.util.concurrent.Callable;

final class GifDecodeTask<V> implements Callable<Object> {
    final String cacheKey;

    GifDecodeTask(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() throws IOException {
        GifDrawable result;
        FileSystemManager manager = FileSystemManager.getInstance();
        byte[] data = manager.readBytes(this.cacheKey);
        boolean empty = data.length == 0;
        if (!empty) {
            result = new GifDrawable(data);
        } else {
            result = null;
        }
        return result;
    }

}
