/*
 * Moves the playback indicator across the trim strip while the preview plays, and reposts itself
 * on the activity's handler each time. When the indicator reaches the end handle, it seeks the
 * video back to just after the preview start.
 */
package com.zalsabex.video.localvideo;

public final class PlaybackProgressRunnable implements Runnable {
   final BTLocalVideoActivity activity;

   @Override
   public void run() {
      // Positions before the preview start are raised to it, so the offset is never negative; e.g.
      // start handle x=100, handle width 20, end x=420, trim 0–10000 ms, position 5000 gives
      // 100+20+5000·300/10000=270.
      int videoPosition = Math.max(BTLocalVideoActivity.getSeekBar(this.activity).getCurrentPosition(), (int)BTLocalVideoActivity.getPreviewStartTime(this.activity));
      // Map the playback position onto the span between the trim handles
      float indicatorPosition = BTLocalVideoActivity.getTrimmerStart(this.activity).getX() + BTLocalVideoActivity.getHandleWidth(this.activity) + (videoPosition - BTLocalVideoActivity.getPreviewStartTime(this.activity)) * 1.0F * (BTLocalVideoActivity.getTrimmerEnd(this.activity).getX() - BTLocalVideoActivity.getTrimmerStart(this.activity).getX() - BTLocalVideoActivity.getHandleWidth(this.activity)) / (float)(BTLocalVideoActivity.getTrimEndMs(this.activity) - BTLocalVideoActivity.getTrimStartMs(this.activity));
      // Past the end handle the preview jumps back to the start
      if(indicatorPosition >= BTLocalVideoActivity.getTrimmerEnd(this.activity).getX()) {
         BTLocalVideoActivity.getSeekBar(this.activity).seekTo((int)BTLocalVideoActivity.getPreviewStartTime(this.activity) + this.activity.getSeekStepMs());
      }

      BTLocalVideoActivity.getVideoIndicator(this.activity).setX(indicatorPosition);
      // Reschedules with a delay of getMaxThumbnails() milliseconds and keeps going until the
      // callback is removed from the handler.
      BTLocalVideoActivity.getHandler(this.activity).postDelayed((Runnable)this, this.activity.getMaxThumbnails());
   }

   PlaybackProgressRunnable(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
