/*
 * Compresses a bitmap to JPEG at quality 90 into the file named by an ImageSaveTarget. Only when
 * compress reports success does it register that file through MediaSaverKt.insertMediaStore, using
 * the target's owner id, source id, file name and media type plus the written file's size and
 * absolute path. It returns Unit so a Bolts continuation can follow.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.manager.file.FileSystemManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import kotlin.Unit;

final class BitmapSaveTask<V> implements Callable<Unit> {
    final ImageSaveTarget target;
    final Bitmap bitmap;

    BitmapSaveTask(ImageSaveTarget imageSaveTarget, Bitmap bitmap) {
        this.target = imageSaveTarget;
        this.bitmap = bitmap;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws FileNotFoundException {
        File file = new File(this.target.path.toString());
        // If the file cannot be opened, FileNotFoundException leaves call and the task faults
        // before anything is written.
        FileOutputStream out = new FileOutputStream(file);
        boolean saved;
        try {
            saved = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // The close runs in finally, so the stream is released even when compress throws, and
            // it happens before the file length is read below.
            FileSystemManager.closeQuietly(out);
        }
        if (saved) {
            String ownerId = this.target.ownerId;
            String sourceId = this.target.sourceId;
            String fileName = this.target.fileName;
            int mediaType = this.target.mediaType;
            // Size in bytes of the file just written, narrowed to int for insertMediaStore.
            int length = (int) file.length();
            String absolutePath = file.getAbsolutePath();
            MediaSaverKt.insertMediaStore(ownerId, sourceId, fileName, mediaType, length, absolutePath);
        }
        return Unit.INSTANCE;
    }
}
