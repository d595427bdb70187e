/*
 * Runs on the UI thread when the FFmpeg download starts. It creates a new progress dialog and
 * stores it on the activity, titles it and sets its progress to zero. It blocks dismissal by back
 * press or outside taps, shows the dialog and hides the progress bar, so only the dialog remains
 * visible.
 */
package com.zalsabex.video.localvideo;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalsabex.video.StringIds;

import java.util.concurrent.Callable;

final class ShowProgressDialogCallable<V> implements Callable {
   final InitFfmpegCallback callback;

   @Override
   public Object call() {
      // Replaces any dialog already stored; UpdateProgressCallable and InitFfmpegContinuation
      // reach this same instance through the activity's getter.
      BTLocalVideoActivity.setProgressDialog(this.callback.initCallable.activity, new ProgressDialog((Context)this.callback.initCallable.activity));
      ProgressDialog dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.setTitle(StringIds.atom_init_ffmpeg);
      }

      dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that displays the percent values sent
         // later.
         dialog.setProgressStyle(1);
      }

      dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.setProgress(0);
      }

      dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.setCancelable(false);
      }

      dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.setCanceledOnTouchOutside(false);
      }

      dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.show();
      }

      BTLocalVideoActivity.getProgressBar(this.callback.initCallable.activity).hide();
      return null;
   }

   ShowProgressDialogCallable(InitFfmpegCallback callback) {
      super();
      this.callback = callback;
   }
}
