/*
 * Static entry points that queue image jobs on BackgroundExecutor. CompressTask or ThumbnailTask2
 * then works off the caller's thread and reports back to the listener through LoopScheduler.
 */
package com.veltenex.manager;

import android.support.annotation.NonNull;

import com.veltenex.loop.BackgroundExecutor;

public final class BitmapJobs {
    /**
     * isEmoticon becomes CompressTask's format flag for StickerFileStore.
     */
    public static void submitCompress(byte[] rawFileBytes, boolean isEmoticon, @NonNull ImageResultListener resultListener) {
        BackgroundExecutor.getInstance().post(new CompressTask(rawFileBytes, isEmoticon, resultListener));
    }

    public static void submitShare(byte[] rawFileBytes, ShareTarget shareTarget, @NonNull ImageResultListener resultListener) {
        BackgroundExecutor.getInstance().post(new ThumbnailTask2(rawFileBytes, resultListener, shareTarget));
    }
}
