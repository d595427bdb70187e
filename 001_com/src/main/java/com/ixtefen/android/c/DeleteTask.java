/*
 * Callable that deletes one absolute path through the static FileCache.deleteFile, so FileCache
 * can run the deletion on its single-thread executor and hand back the boolean result through a
 * FutureTask.
 */
package com.ixtefen.android.c;

import java.util.concurrent.Callable;

final class DeleteTask implements Callable<Boolean> {
    final FileCache cache;
    private String path;

    DeleteTask(FileCache cache, String path) {
        this.cache = cache;
        this.path = path;
    }

    @Override
    public final Boolean call() {
        return FileCache.deleteFile(path);
    }
}
