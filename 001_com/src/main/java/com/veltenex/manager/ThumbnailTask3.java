/*
 * Background job that reads the file at the Uri's path, decodes it, stores the original bytes
 * under their MD5 key, builds a thumbnail, then compresses it and stores it under that key plus
 * "_tn". The job reports its result by posting one Runnable to LoopScheduler, carrying a failure
 * code or both keys. Each early return and each caught IOException or OutOfMemoryError posts
 * exactly one outcome.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.core.ProcessingCallback;

final class ThumbnailTask3 implements Runnable {

    final Uri uri;

    final ProcessingCallback listener;

    ThumbnailTask3(Uri uri, ProcessingCallback listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public final void run() {

        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            String key;
            Bitmap thumb, decoded;
            // The Uri's path component is used directly as a filesystem path.
            key = uri.getPath();
            byte[] bytes = FileSystemManager.getInstance().readBytes(key);
            if (bytes == null) {
                LoopScheduler.getInstance().post(new NullBitmapFailure(this));
                return;
            }

            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (decoded == null) {
                LoopScheduler.getInstance().post(new NullDecodeFailure(this));
                return;
            }
            // The original is stored before thumbnailing, so its file stays on disk even when a
            // later step fails; key becomes the MD5 hex returned here.
            key = FileStore.getInstance().saveBytes(bytes);

            thumb = ThumbnailUtil.createThumbnail(decoded);
            if (thumb == null) {
                LoopScheduler.getInstance().post(new ThumbnailFailure(this));
                return;
            }

            // Recycles the full decode only when it is a different object from the thumbnail, so
            // the bitmap that is about to be encoded stays usable.
            if (thumb != decoded) {
                decoded.recycle();
            }

            // Encodes with 5000 * 1000 and quality 80, the same arguments that saveBitmap uses.
            bytes = ThumbnailUtil.compressBitmap(thumb,
                    5000 * 1000, 80);
            String thumbKey = ThumbnailUtil.getThumbnailName(key);
            FileStore.getInstance().saveFileWithLength(thumbKey, bytes,
                    bytes.length);
            thumb.recycle();

            LoopScheduler.getInstance().post(new ProcessCompletion(this, thumbKey, key));
        } catch (IOException | OutOfMemoryError ex) {
            Logger.logException(ex);
            LoopScheduler.getInstance().post(new LoadFailure(this));
        }
    }
}
