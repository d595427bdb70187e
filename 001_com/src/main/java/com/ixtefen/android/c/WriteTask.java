/*
 * Callable that carries a relative path, data, and the overwrite and append flags, and on call
 * writes them into the files directory through FileCache.writeToFilesDir, letting FileCache run
 * the write on its single-thread executor.
 */
package com.ixtefen.android.c;

import java.util.concurrent.Callable;

final class WriteTask implements Callable<Boolean> {
    final FileCache cache;
    private boolean append;
    private byte[] data;
    private boolean overwrite;
    private String path;

    WriteTask(FileCache cache, String path, byte[] data, boolean overwrite, boolean append) {
        this.cache = cache;
        this.path = path;
        this.data = data;
        this.overwrite = overwrite;
        this.append = append;
    }

    @Override
    public final Boolean call() {
        return cache.writeToFilesDir(path, data, overwrite, append);
    }
}
