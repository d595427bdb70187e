/*
 * Runs off the UI thread to store a picked avatar: it compresses the bitmap, builds an id from the
 * compressed bytes and the user id, and saves a small copy under that id. It then copies the
 * picked file to the large path for the same id and returns the id to the result handler.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;

import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.file.FileSystemManager;

import java.util.concurrent.Callable;

final class AvatarSaveTask implements Callable {
    final AvatarUploadCallback parent;
    final Bitmap bitmap;

    AvatarSaveTask(final AvatarUploadCallback parent, final Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() {
        final byte[] compressBitmap = BitmapCache.getInstance().compress(bitmap);
        final long newAvatarId = AvatarCache.getInstance().buildKey(compressBitmap, MyInfoManager.getInstance().getUserId2());
        AvatarCache.getInstance().saveSmall(compressBitmap, newAvatarId);
        final String largeSrc = AvatarCache.getInstance().getLargePath(newAvatarId);
        // The large copy is the picked file itself, not the compressed bytes.
        FileSystemManager.getInstance().copyFile(parent.uri.getPath(), largeSrc);
        return Long.valueOf(newAvatarId);
    }
}
