/*
 * Runs on the UI thread for each progress event and sets the percent on the activity's download
 * dialog; if no dialog has been created yet, the event is dropped.
 */
package com.zalsabex.video.recording;

import java.util.concurrent.Callable;

final class UpdateProgressCallable implements Callable<Void> {
    final FfmpegInitCallback callback;
    final int progress;
    UpdateProgressCallable(FfmpegInitCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final Void call() {
        if (callback.parentTask.activity.progressDialog != null) {
            callback.parentTask.activity.progressDialog.setProgress(progress);
        }
        return null;
    }
}
