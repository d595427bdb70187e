/*
 * Static entry point for game images: a memory cache backed by the environment's BitmapCache, a
 * plain host ImageCache used as the file cache, and helpers that load and save bitmaps on disk. An
 * id becomes a file path by encoding it with KeyEncoder and resolving the result through the
 * environment's StringResolver. All three caches are built when the class is first used, which
 * also initializes GameContext.
 */
package com.zalsabex.game.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalsabex.game.core.BitmapCache;
import com.zalsabex.game.core.GameContext;
import com.veltenex.image.ImageCache;
import com.veltenex.util.KeyEncoder;

import java.io.File;
import java.io.FileOutputStream;

public final class GameImageStore {
    private static BitmapCache bitmapCache = GameContext.getInstance().getBitmapCache();
    private static GameBitmapCache memoryCache = new GameBitmapCache(bitmapCache);
    private static ImageCache fileCache = new ImageCache();

    public static Bitmap loadFileBitmap(String id, int width, int height) {
        String path = toFilePath(id);
        return GameContext.getInstance().getBitmapLoader().loadBitmap(Uri.fromFile(new File(path)), width, height, true);
    }

    public static void saveFileBitmap(String id, Bitmap bitmap) {
        String path = toFilePath(id);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Written as PNG at quality 100; PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {}
        }
    }

    private static String toFilePath(String id) {
        return GameContext.getInstance().getStringResolver().resolveString(KeyEncoder.encode(id));
    }

    public static ImageCache getFileCache() {
        return fileCache;
    }

    public static ImageCache getMemoryCache() {
        return memoryCache;
    }
}
