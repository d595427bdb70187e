/*
 * Background job that decodes raw image bytes, compresses them with
 * ThumbnailLoader.compressToSize, saves the result through StickerFileStore, and posts the outcome
 * to LoopScheduler so the listener is called there.
 */
package com.veltenex.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;

final class CompressTask implements Runnable {
    final ImageResultListener callback;
    final byte[] data;
    final boolean forceFormat;

    CompressTask(byte[] data, boolean forceJpeg, ImageResultListener callback) {
        this.data = data;
        this.forceFormat = forceJpeg;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Bitmap origin = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
            byte[] result = ThumbnailLoader.compressToSize(origin, 7000, 80);
            StickerFileStore.getInstance();
            // forceFormat holds whatever BitmapJobs passed as isEmoticon.
            String path = StickerFileStore.saveBytes(result, this.forceFormat);
            // Recycled only after compression and save, because compressToSize reads this bitmap.
            origin.recycle();
            LoopScheduler.getInstance().post(new CompressResultRunnable(this, path, result));
        } catch (Exception e) {
            Logger.exception(e);
            LoopScheduler.getInstance().post(new BitmapNullRunnable(this));
        }
    }
}
