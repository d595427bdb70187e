/*
 * Writes byte blobs to disk under keys and deletes, checks or reads them back by key, mostly with
 * a key made by hashing the bytes. The thumb-path methods and the image-path methods resolve a key
 * through different StoragePaths methods, so a key written with one family is looked up only by
 * that same family. Write failures are logged and become a null key or false rather than an
 * exception.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;

import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BitmapCache;

import java.io.File;
import java.io.IOException;

public final class StickerFileStore {
    private static StickerFileStore instance;

    public static StickerFileStore getInstance() {
        if (instance == null) {
            instance = new StickerFileStore();
        }
        return instance;
    }

    private StickerFileStore() {
    }

    /**
     * When b is true, the current time in milliseconds is appended to the hash, so saving the same
     * bytes twice gives two distinct keys. Returns null if the write throws.
     */
    public static String saveBytes(byte[] bytes, boolean b) {
        String s;
        String key = BytesFormatter.hashBytes(bytes);
        if (b) {
            key = key + TimeUtils.nowMillis();
        }

        s = StoragePaths.getInstance().getThumbPath(key);
        try {
            BitmapCache.getInstance().saveBytes(bytes, s);
        } catch (IOException e) {
            Logger.exception(e);
            key = null;
        }
        return key;
    }

    public static void deleteFile(String key) {
        String path = StoragePaths.getInstance().getThumbPath(key);
        if (StoragePaths.getInstance().fileExists(path)) {
            (new File(path)).delete();
        }
    }

    public static void deleteFileByKey(String key) {
        String path = StoragePaths.getInstance().getImagePath(key);
        if (StoragePaths.getInstance().fileExists(path)) {
            (new File(path)).delete();
        }
    }

    /**
     * Writes only the first length bytes to the thumb path and reports failure as false instead of
     * throwing.
     */
    public static boolean writeFile(String key, byte[] bytes, int length) {
        boolean b;
        try {
            String path = StoragePaths.getInstance().getThumbPath(key);
            BitmapCache.getInstance().writeBytes(path, bytes, length);
            b = true;
        } catch (IOException e) {
            Logger.exception(e);
            b = false;
        }
        return b;
    }

    public static boolean hasFile(String key) {
        return StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getImagePath(key));
    }

    /**
     * Reads from the image path, which is where writeFileByKey and saveBytesToStore write.
     */
    public static Bitmap loadThumbnail(String key, int width, int height) {
        String path = StoragePaths.getInstance().getImagePath(key);
        return ThumbnailLoader.loadCachedThumbnail(path, width, height);
    }

    public static boolean writeFileByKey(String key, byte[] bytes, int length) {
        boolean b;
        try {
            String s = StoragePaths.getInstance().getImagePath(key);
            BitmapCache.getInstance().writeBytes(s, bytes, length);
            b = true;
        } catch (IOException e) {
            Logger.exception(e);
            b = false;
        }
        return b;
    }

    /**
     * The key is the hash of the bytes, written to the image path. Returns null when the write
     * fails.
     */
    public final String saveBytesToStore(byte[] bytes) {
        String key = BytesFormatter.hashBytes(bytes);
        if (!writeFileByKey(key, bytes, bytes.length)) {
            return null;
        }
        return key;
    }
}
