/*
 * Runs on the UI thread for each download progress report and sets the stored dialog to the
 * reported percent; it does nothing if no dialog has been created yet.
 */
package com.zalsabex.video.localvideo;

import android.app.ProgressDialog;

import java.util.concurrent.Callable;

final class UpdateProgressCallable<V> implements Callable {
   final InitFfmpegCallback callback;
   final int progress;

   @Override
   public Object call() {
      ProgressDialog dialog = BTLocalVideoActivity.getProgressDialog(this.callback.initCallable.activity);
      if(dialog != null) {
         dialog.setProgress(this.progress);
      }

      return null;
   }

   UpdateProgressCallable(InitFfmpegCallback callback, int progress) {
      super();
      this.callback = callback;
      this.progress = progress;
   }
}
