/*
 * Turns touches on the music progress bar into mark moves and seek callbacks. While the finger is
 * down or moving, the start mark and the selected range follow it and onReset fires. On release,
 * the current mark is placed at the touch, converted to milliseconds, shown in the start-time
 * label and sent to onSeek.
 */
package com.zalsabex.video.editing;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.Dimens;
import com.ixtefen.android.widget.BTextView;

final class ProgressTouchListener
  implements View.OnTouchListener
{
  final BTMusicPlayingProgress progress;

  ProgressTouchListener(BTMusicPlayingProgress paramBTMusicPlayingProgress)
  {
    progress = paramBTMusicPlayingProgress;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    float x = paramMotionEvent.getX();
    RelativeLayout progressLayout = (RelativeLayout)progress.findCachedView(VideoViewIds.progress);
    // Offset of the touch from the progress layout's left edge; it can be negative or past the
    // width, which the clamps below handle.
    float f2 = x - progressLayout.getX();
    switch (paramMotionEvent.getAction())
    {
    // Case 1 is MotionEvent.ACTION_UP; every other action, including down, move and cancel, falls
    // to default.
    case 1:
    {
      // finger lifted: drop the current mark here and seek to its position
      ImageView currentMark = (ImageView)progress.findCachedView(VideoViewIds.currentMark);
      currentMark.setVisibility(View.VISIBLE);
      currentMark = (ImageView)progress.findCachedView(VideoViewIds.currentMark);
      float f1 = Math.max(f2, 0.0F);
      RelativeLayout localObject = (RelativeLayout)progress.findCachedView(VideoViewIds.progress);
      // Clamped to [0, width - Dimens.markWidth], so the whole mark stays inside the bar.
      currentMark.setX(Math.min(f1, (float)localObject.getWidth() - Dimens.markWidth));
      currentMark = (ImageView)progress.findCachedView(VideoViewIds.currentMark);
      float markX = currentMark.getX();
      // Milliseconds come from the clamped mark position, not the raw touch: with length 30000 ms,
      // width 500 and mark x 250, 30000*250/500 gives 15000, and the int cast truncates any
      // fraction.
      f1 = BTMusicPlayingProgress.getLengthMs(progress) * markX;
      localObject = (RelativeLayout)progress.findCachedView(VideoViewIds.progress);
      BTMusicPlayingProgress.setCurrentMs(progress, (int)(f1 / localObject.getWidth()));
      BTextView startTime = (BTextView)progress.findCachedView(VideoViewIds.startTime);
      BTMusicPlayingProgress.updateTimeLabel(progress, (TextView)startTime, BTMusicPlayingProgress.getCurrentMs(progress));
      MusicSeekListener callback = BTMusicPlayingProgress.getCallback(progress);
      if (callback != null) {
        callback.onSeek(BTMusicPlayingProgress.getCurrentMs(progress));
      }
      break;
    }
    default:
    {
      // while dragging: hide the current mark and move the start mark with the finger
      ImageView currentMark = (ImageView)progress.findCachedView(VideoViewIds.currentMark);
      // INVISIBLE, so the mark keeps its layout space while hidden.
      currentMark.setVisibility(View.INVISIBLE);
      View startMark = progress.findCachedView(VideoViewIds.startMark);
      float f1 = Math.max(f2, 0.0F);
      RelativeLayout localObject = (RelativeLayout)progress.findCachedView(VideoViewIds.progress);
      startMark.setX(Math.min(f1, (float)localObject.getWidth() - Dimens.markWidth));
      View selectedProgress = progress.findCachedView(VideoViewIds.selectedProgress);
      startMark = progress.findCachedView(VideoViewIds.startMark);
      // The selected range starts at the start mark's clamped x, so that x is read back after
      // setX.
      selectedProgress.setX(startMark.getX());
      MusicSeekListener callback = BTMusicPlayingProgress.getCallback(progress);
      if (callback != null) {
        callback.onReset();
      }
      break;
    }
    }
    // Returning true consumes every event, so this listener keeps receiving the later move and up
    // events of the gesture.
    return true;
  }
}
