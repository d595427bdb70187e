/*
 * Stores image bytes under two path families from StoragePaths and reads them back: thumbnail
 * paths (saveFile, saveFileWithLength, loadFile) and image paths (saveNewFile, saveFileRaw,
 * saveBytes, loadFileRaw). Writes go through BitmapCache.writeBytes and reads through
 * FileSystemManager.readBytes. Each method catches IOException, logs it and reports failure by its
 * return value (false, 0 or null) instead of throwing. Only saveBytes is an instance method,
 * reached through the lazily created singleton.
 */
package com.veltenex.manager;

import java.io.IOException;

import com.veltenex.data.RequestId;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.core.BitmapCache;

public final class FileStore {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FileStore instance;

    public static FileStore getInstance() {
        if (instance == null) {
            instance = new FileStore();
        }
        return instance;
    }

    private FileStore() {
    }

    /**
     * Writes the whole array to the thumbnail path for the key; false means writeBytes threw an
     * IOException.
     */
    public static boolean saveFile(String key, byte[] bytes) {
        String path = StoragePaths.getInstance().getBuzzThumbPath(key);
        boolean success;
        try {
            BitmapCache.getInstance().writeBytes(bytes, path);
            success = true;
        } catch (IOException ex) {
            Logger.logException(ex);
            success = false;
        }
        return success;
    }

    /**
     * Generates a fresh key from RequestId and stores under the image path; on an IOException the
     * key is replaced by 0, so callers treat 0 as failure.
     */
    public static long saveNewFile(byte[] bytes) {
        long key = new RequestId().next();
        String path = StoragePaths.getInstance().getBuzzImagePath(
                String.valueOf(key));
        try {
            BitmapCache.getInstance().writeBytes(bytes, path);
        } catch (IOException ex) {
            Logger.logException(ex);
            key = 0;
        }
        return key;
    }

    /**
     * Same as saveFile, but uses the writeBytes overload that takes the path first and an explicit
     * length.
     */
    public static boolean saveFileWithLength(String key, byte[] bytes, int len) {
        String path = StoragePaths.getInstance().getBuzzThumbPath(key);
        boolean success;
        try {
            BitmapCache.getInstance().writeBytes(path, bytes, len);
            success = true;
        } catch (IOException ex) {
            Logger.logException(ex);
            success = false;
        }
        return success;
    }

    /**
     * Image-path counterpart of saveFileWithLength; the path lookup sits inside the try, but only
     * IOException is caught.
     */
    public static boolean saveFileRaw(String key, byte[] bytes, int len) {
        boolean success;
        try {
            String path = StoragePaths.getInstance().getBuzzImagePath(key);
            BitmapCache.getInstance().writeBytes(path, bytes, len);
            success = true;
        } catch (IOException ex) {
            Logger.logException(ex);
            success = false;
        }
        return success;
    }

    /**
     * The key is the MD5 of the content in hex, so identical bytes always map to the same image
     * path. The key is returned whether or not the write succeeded.
     */
    public final String saveBytes(byte[] bytes) {
        String key = BytesFormatter.md5(bytes);
        // The full array length is passed, so the whole content ends up under the digest key; the
        // boolean result is dropped.
        saveFileRaw(key, bytes, bytes.length);
        return key;
    }

    /**
     * Reads back what saveFile or saveFileWithLength wrote under the thumbnail path; yields null
     * when readBytes throws IOException.
     */
    public static byte[] loadFile(String key) {
        String path = StoragePaths.getInstance().getBuzzThumbPath(key);
        byte[] bytes;
        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            bytes = FileSystemManager.getInstance().readBytes(path);
        } catch (IOException ex) {
            Logger.logException(ex);
            bytes = null;
        }
        return bytes;
    }

    /**
     * Reads from the image path used by saveNewFile, saveFileRaw and saveBytes; yields null on
     * IOException.
     */
    public static byte[] loadFileRaw(String key) {
        String path = StoragePaths.getInstance().getBuzzImagePath(key);
        byte[] bytes;
        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            bytes = FileSystemManager.getInstance().readBytes(path);
        } catch (IOException ex) {
            Logger.logException(ex);
            bytes = null;
        }
        return bytes;
    }
}
