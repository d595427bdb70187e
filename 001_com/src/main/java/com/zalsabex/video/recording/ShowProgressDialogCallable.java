/*
 * Runs on the UI thread when the installer reports that a download has started: it creates a
 * horizontal, non-cancellable progress dialog at 0, shows it and hides the spinner. The dialog is
 * stored on the activity so that UpdateProgressCallable can update it and InitResultContinuation
 * can hide it.
 */
package com.zalsabex.video.recording;

import android.app.ProgressDialog;

import com.zalsabex.video.StringIds;

import java.util.concurrent.Callable;

final class ShowProgressDialogCallable implements Callable<Void> {

    final FfmpegInitCallback callback;
    ShowProgressDialogCallable(FfmpegInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Void call() {
        callback.parentTask.activity.progressDialog = new ProgressDialog(callback.parentTask.activity);
        callback.parentTask.activity.progressDialog.setTitle(StringIds.atom_init_ffmpeg);
        callback.parentTask.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        callback.parentTask.activity.progressDialog.setProgress(0);
        callback.parentTask.activity.progressDialog.setCancelable(false);
        callback.parentTask.activity.progressDialog.setCanceledOnTouchOutside(false);
        callback.parentTask.activity.progressDialog.show();
        callback.parentTask.activity.loadingIndicator.hide();
        return null;
    }
}
