/*
 * Background job that builds the final clip in two FFmpeg passes. The first pass trims the source
 * into a temporary file, and the second transcodes that file to the target size as a timestamped
 * file in the external cache. It returns the output's absolute path, or null if either pass fails.
 * The source is deleted after a successful trim, and the temp file after a successful transcode.
 */
package com.zalsabex.video.localvideo;

import android.content.Context;

import com.facebook.device.yearclass.DeviceInfo;
import com.facebook.device.yearclass.YearClass;
import com.ixtefen.rtmp_client.FfmpegCommands;

import kotlin.Pair;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

final class VideoCropTask<V> implements Callable {
   final BTLocalVideoActivity activity;
   final long endMillis;
   final long startMillis;

   @Override
   public Object call() throws IOException, InterruptedException {
      File src = new File(BTLocalVideoActivity.getPath(this.activity));
      // The temp name is fixed, so a file left by an earlier run is deleted below before it is
      // reused.
      File tmpOut = new File(this.activity.getExternalCacheDir(), "temp_video.mp4");
      String formatted = (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")).format(new Date());
      // The output name is the prefix plus a timestamp to the second, so two crops within the same
      // second share a name and the older file is deleted.
      File dst = new File(this.activity.getExternalCacheDir(), this.activity.getFinalVideoPrefix() + formatted + ".mp4");
      if(tmpOut.exists()) {
         tmpOut.delete();
      }

      if(dst.exists()) {
         dst.delete();
      }

      int outWidth = BTLocalVideoActivity.getVideoWidth(this.activity);
      int outHeight = BTLocalVideoActivity.getVideoHeight(this.activity);
      // Rotated videos have their width and height swapped
      if(BTLocalVideoActivity.getRotation(this.activity) == 90 || BTLocalVideoActivity.getRotation(this.activity) == 270) {
         outWidth = BTLocalVideoActivity.getVideoHeight(this.activity);
         outHeight = BTLocalVideoActivity.getVideoWidth(this.activity);
      }

      // The activity computes the target size from the display-oriented dimensions.
      Pair newSize = BTLocalVideoActivity.computeThumbnailSize(this.activity, outWidth, outHeight);
      File binary = FfmpegCommands.prepareBinary((Context)this.activity);
      long startTimer = System.currentTimeMillis();
      // FFmpeg runs with 1 to 4 threads
      int threadCount = DeviceInfo.getNumberOfCPUCores();
      // A reported count of zero or less falls back to 1, and 8 cores give 4.
      if(threadCount <= 0) {
         threadCount = 1;
      }

      if(threadCount > 4) {
         threadCount = 4;
      }

      long duration = this.endMillis - this.startMillis;
      // Seconds with a millisecond fraction, e.g. 12345 ms gives 12 + 0.345 = 12.345, passed to
      // FFmpeg as a string.
      float trimDuration = (float)(duration / 1000L) + (float)(duration % 1000L) / 1000.0F;
      String result;
      // The trim starts at the activity's preview start time, formatted by the activity, and runs
      // for trimDuration seconds.
      if(!FfmpegCommands.trimVideo(binary, src, tmpOut, BTLocalVideoActivity.formatTime(this.activity, BTLocalVideoActivity.getPreviewStartTime(this.activity)), String.valueOf(trimDuration), threadCount)) {
         result = null;
      } else {
         long endTimer = System.currentTimeMillis() - startTimer;
         new StringBuilder("FFmpeg cropping takes ").append(endTimer).append(" ms");
         src.delete();
         startTimer = System.currentTimeMillis();
         int yearClass = YearClass.get(this.activity.getApplicationContext());
         Object[] rescaleArgs = new Object[]{yearClass, BTLocalVideoActivity.getFrameRate(this.activity)};
         // A frame rate above 20 is capped on the activity, and the transcode call is also given
         // 20.
         if(BTLocalVideoActivity.getFrameRate(this.activity) > 20.0F) {
            BTLocalVideoActivity.setFrameRate(this.activity, 20.0F);
         }

         // Newer devices get a slower, higher quality preset
         String preset = yearClass >= 2015?"veryfast":"ultrafast";
         if(!FfmpegCommands.transcodeVideo(binary, tmpOut, dst, ((Number)newSize.getFirst()).intValue(), ((Number)newSize.getSecond()).intValue(), preset, threadCount, 20.0F)) {
            result = null;
         } else {
            endTimer = System.currentTimeMillis() - startTimer;
            new StringBuilder("FFmpeg rescaling takes ").append(endTimer).append(" ms with ").append(threadCount).append(" threads");
            tmpOut.delete();
            result = dst.getAbsolutePath();
         }
      }

      return result;
   }

   VideoCropTask(BTLocalVideoActivity activity, long endMillis, long startMillis) {
      super();
      this.activity = activity;
      this.endMillis = endMillis;
      this.startMillis = startMillis;
   }
}
