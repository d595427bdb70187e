/*
 * Receives download events from the installer and moves each one onto the UI thread through
 * Task.call with UI_THREAD_EXECUTOR: the start event builds the progress dialog and later events
 * update its percent.
 */
package com.zalsabex.video.recording;

import com.zalsabex.video.helper.DownloadCallback;

import bolts.Task;

final class FfmpegInitCallback implements DownloadCallback {

    final FfmpegInitCallable parentTask;

    FfmpegInitCallback(FfmpegInitCallable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void onDownloadStart() {
        Task.call(new ShowProgressDialogCallable(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onDownloadProgress(final int percent) {
        Task.call(new UpdateProgressCallable(this, percent), Task.UI_THREAD_EXECUTOR);
    }
}
