/*
 * Turns a picked image into an avatar on a background thread. It loads the bitmap behind the Uri,
 * shrinks it to 100x100 and encodes it to bytes. It derives an avatar key from those bytes and a
 * counter, saves the small image under that key, and copies the source file to the large-image
 * path for the same key. It returns the Uri, which a continuation then checks for null.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.app.AppConfig;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.file.FileSystemManager;

import java.util.concurrent.Callable;

final class AvatarUploadTask implements Callable {
    final BBAvatarEditControl control;
    final Uri uri;

    AvatarUploadTask(BBAvatarEditControl control, Uri uri) {
        this.control = control;
        this.uri = uri;
    }

    @Override
    public final Object call() throws Exception {
        Bitmap bitmap = BitmapCache.resize(BitmapCache.getInstance().loadBitmap(this.uri), 100, 100);
        byte[] imageBytes = BitmapCache.getInstance().toBytes(bitmap);
        // The key is written to the control first so that saveSmall and getLargePath both use this
        // same id, and the control keeps it afterwards.
        this.control.mAvatarId = AvatarCache.getInstance().buildKey(imageBytes, AppConfig.counter.intValue());
        AvatarCache.getInstance().saveSmall(imageBytes, this.control.mAvatarId);
        String dest = AvatarCache.getInstance().getLargePath(Long.valueOf(this.control.mAvatarId));
        FileSystemManager.getInstance().copyFile(this.uri.getPath(), dest);
        return this.uri;
    }
}
