/*
 * Writes a loaded bitmap as a JPEG at quality 90 to the ImageSaveCallbackTarget's path, as a
 * Callable meant for a background thread; the Boolean result is what compress reports.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

final class BitmapCompressTask<V> implements Callable<Boolean> {
    final ImageSaveCallbackTarget target;
    final Bitmap bitmap;

    BitmapCompressTask(ImageSaveCallbackTarget imageSaveCallbackTarget, Bitmap bitmap) {
        this.target = imageSaveCallbackTarget;
        this.bitmap = bitmap;
    }

    @Override // java.util.concurrent.Callable
    public final Boolean call() throws FileNotFoundException {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(this.target.path)) {
                // The stream is closed by try-with-resources before the result leaves, so the file
                // is complete by the time a continuation reads it.
                return Boolean.valueOf(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
            } catch (FileNotFoundException e) {
                // A path that cannot be opened is rethrown, so the task faults instead of yielding
                // FALSE.
                throw e;
            } catch (IOException e) {
                // Any other IOException, including one from closing the stream, becomes FALSE.
                return Boolean.FALSE;
            }
        }
        // A null bitmap gives a null result, which is neither TRUE nor a fault.
        return null;
    }
}
