/*
 * Background step started by onDoneBtnClicked on x86 devices: it calls
 * FFmpegInstaller.installFFmpeg with a FfmpegInitCallback for download events, and its Boolean
 * result or exception goes to InitResultContinuation.
 */
package com.zalsabex.video.recording;

import com.zalsabex.video.helper.FFmpegInstaller;

import java.io.IOException;
import java.util.concurrent.Callable;

final class FfmpegInitCallable implements Callable<Boolean> {
    final BTVideoRecordActivity activity;
    FfmpegInitCallable(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean call() throws IOException, InterruptedException {
        return FFmpegInstaller.installFFmpeg(activity, new FfmpegInitCallback(this));
    }
}
