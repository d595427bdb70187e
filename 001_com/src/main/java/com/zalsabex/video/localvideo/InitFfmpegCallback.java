/*
 * Forwards FFmpeg download events to the UI thread: the start event and each percent update are
 * wrapped in a callable and run on the Bolts UI executor, so the dialog is created and updated
 * there whichever thread reports them.
 */
package com.zalsabex.video.localvideo;

import com.zalsabex.video.helper.DownloadCallback;

import java.util.concurrent.Callable;

public final class InitFfmpegCallback implements DownloadCallback {
   final InitFfmpegCallable initCallable;

   @Override
   public void onDownloadStart() {
      bolts.Task.call((Callable)(new ShowProgressDialogCallable(this)), bolts.Task.UI_THREAD_EXECUTOR);
   }

   @Override
   public void onDownloadProgress(int percent) {
      bolts.Task.call((Callable)(new UpdateProgressCallable(this, percent)), bolts.Task.UI_THREAD_EXECUTOR);
   }

   InitFfmpegCallback(InitFfmpegCallable initCallable) {
      super();
      this.initCallable = initCallable;
   }
}
