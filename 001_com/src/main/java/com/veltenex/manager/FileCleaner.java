package com.veltenex.manager;

import android.text.TextUtils;

import java.io.File;

/**
 * Deletes the local files of a chat image: the file at a path, or the image / thumbnail kept in
 * the app's folders under the name at the end of its address.
 */
public final class FileCleaner {

    private static final FileCleaner INSTANCE = new FileCleaner();

    private FileCleaner() {
    }

    public static FileCleaner getInstance() {
        return INSTANCE;
    }

    /** Deletes the file at path (or, for an address, the cached image and thumbnail of its name). */
    public void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (new File(path).isFile()) {
            new File(path).delete();
            return;
        }
        deleteImage(path);
        deleteThumbnail(path);
    }

    public void deleteImage(String image) {
        String name = nameOf(image);
        if (name != null) {
            new File(StoragePaths.getInstance().getImagePath(name)).delete();
        }
    }

    public void deleteThumbnail(String thumbnail) {
        String name = nameOf(thumbnail);
        if (name != null) {
            new File(StoragePaths.getInstance().getThumbPath(name)).delete();
        }
    }

    private static String nameOf(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
