/*
 * Listens to the preview player for the activity. Once the video is prepared, it starts the
 * playback progress runnable and hides the progress bar. When the video size is reported and no
 * error is flagged, it fits the view to the screen if the video would otherwise be too tall.
 * Completion events are ignored.
 */
package com.zalsabex.video.localvideo;

import android.os.Build;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.rtmp.app.widget.VideoControllerListener;

public final class TrimSliderListener implements VideoControllerListener {
   final BTLocalVideoActivity activity;

   @Override
   public void onVideoSizeChanged(int videoWidth, int videoHeight) {
      if(!BTLocalVideoActivity.hasError(this.activity)) {
         int width = ScreenUtils.getScreenWidth();
         // From API 21 the status bar height is subtracted from the usable height.
         int height = Build.VERSION.SDK_INT >= 21?ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight():ScreenUtils.getScreenHeight();
         // The video view adjusts when the scaled video would be taller than the available height
         if((BTLocalVideoActivity.getRotation(this.activity) != 90 && BTLocalVideoActivity.getRotation(this.activity) != 270?width * videoHeight / videoWidth:width * videoWidth / videoHeight) > height) {
            // e.g. a 1080-wide screen with a 1920x1080 video at rotation 90: scaled height
            // 1080·1920/1080=1920 exceeds a 1800 px height, so the view fits to the screen.
            BTLocalVideoActivity.getVideoView(this.activity).fitToScreen();
         }

      }
   }

   @Override
   public void onCompletion() {
   }

   @Override
   public void onPrepared() {
      BTLocalVideoActivity.getHandler(this.activity).post(BTLocalVideoActivity.getProgressRunnable(this.activity));
      BTLocalVideoActivity.getProgressBar(this.activity).hide();
   }

   TrimSliderListener(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
