/*
 * Callable that installs the FFmpeg binary for the activity and passes a callback that reports
 * download start and progress; the installer's return value becomes the callable's result.
 */
package com.zalsabex.video.localvideo;

import android.content.Context;

import com.zalsabex.video.helper.DownloadCallback;
import com.zalsabex.video.helper.FFmpegInstaller;

import java.io.IOException;
import java.util.concurrent.Callable;

final class InitFfmpegCallable<V> implements Callable {
   final BTLocalVideoActivity activity;

   @Override
   public Object call() throws IOException, InterruptedException {
      return FFmpegInstaller.installFFmpeg((Context)this.activity, (DownloadCallback)(new InitFfmpegCallback(this)));
   }

   InitFfmpegCallable(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
