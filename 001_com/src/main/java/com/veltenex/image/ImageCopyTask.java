/*
 * Copies a stored image, found by key through StoragePaths.getBuzzImagePath, to a destination
 * path. If the copy succeeds, it records the new file in the media store with its source id, file
 * name, category, media type, size and path.
 */
package com.veltenex.image;

import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;

final class ImageCopyTask<V> implements Callable<Unit> {
    /**
     * Destination path supplied by the caller, turned into a String each time it is used.
     */
    final StringBuilder path;
    final String sourceId;
    final int mediaType;
    final String key;
    final String fileName;
    final String category;

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        String fStoragePath = StoragePaths.getInstance().getBuzzImagePath(this.key);
        boolean copyFile = FileSystemManager.getInstance().copyFile(fStoragePath, this.path.toString());
        File file = new File(this.path.toString());
        // Both checks must pass. After a failed copy, nothing is inserted, and the task still
        // returns Unit rather than faulting.
        if (copyFile && file.exists()) {
            MediaSaverKt.insertMediaStore(this.sourceId, this.fileName, this.category, this.mediaType, (int) file.length(), this.path.toString());
        }
        return Unit.INSTANCE;
    }

    ImageCopyTask(String key, StringBuilder path, String sourceId, String fileName, String category, int mediaType) {
        this.key = key;
        this.path = path;
        this.sourceId = sourceId;
        this.fileName = fileName;
        this.category = category;
        this.mediaType = mediaType;
    }
}
