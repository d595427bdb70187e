/*
 * Drag handler for the trim handles: the start overlay moves the start handle and any other view
 * moves the end handle. Each move shifts the handle by the finger's raw x change since the last
 * event and clamps it. It then converts the new x to a trim time, resizes the mask and time label,
 * and stretches the top and bottom frame between the handles. The last raw x is kept on the
 * activity, where -1 means no drag is in progress.
 */
package com.zalsabex.video.localvideo;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.Arrays;

final class TrimTouchListener implements View.OnTouchListener {
   final BTLocalVideoActivity activity;

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Raw x is relative to the screen, so it stays consistent while the touched overlay itself
      // moves.
      float progress = event.getRawX();
      TextView label;
      String text;
      // Action 1 is ACTION_UP: the drag ends and the stored x is reset to -1.
      if(event.getAction() == 1) {
         BTLocalVideoActivity.setStartProgress(this.activity, -1.0F);
      } else if(event.getAction() == 0) {
         BTLocalVideoActivity.setStartProgress(this.activity, progress);
      } else {
         // A move with no reference yet only records one, so the handle does not jump by the whole
         // raw x.
         if(BTLocalVideoActivity.getStartProgress(this.activity) == -1.0F) {
            BTLocalVideoActivity.setStartProgress(this.activity, progress);
            return true;
         }

         float x;
         if(view == BTLocalVideoActivity.getTrimmerStartOverlay(this.activity)) {
            // Start handle stays between the left edge and the end handle
            x = Math.min(Math.max(BTLocalVideoActivity.getTrimmerStart(this.activity).getX() + progress - BTLocalVideoActivity.getStartProgress(this.activity), 0.0F), BTLocalVideoActivity.getTrimmerEnd(this.activity).getX() - BTLocalVideoActivity.getHandleWidth(this.activity) - BTLocalVideoActivity.getScrollScale(this.activity));
            BTLocalVideoActivity.getTrimmerStart(this.activity).setX(x);
            BTLocalVideoActivity.getTrimmerStartOverlay(this.activity).setX(x - BTLocalVideoActivity.getDraggerPadding(this.activity));
            // Time is the scrolled x scaled by duration over the strip width (frames × thumbnail
            // width); e.g. 10000 ms, 10 frames of 100 px, offset 0 and x 250 give 2500 ms.
            BTLocalVideoActivity.setTrimStartMs(this.activity, (long)(BTLocalVideoActivity.getDuration(this.activity) * (BTLocalVideoActivity.getScrollOffset(this.activity) + x) / (BTLocalVideoActivity.getThumbnailAdapter(this.activity).getFrameTimes().size() * BTLocalVideoActivity.getThumbnailWidth(this.activity))));
            ViewGroup.LayoutParams marginParam = BTLocalVideoActivity.getLeftMask(this.activity).getLayoutParams();
            marginParam.width = (int)x + BTLocalVideoActivity.getHandleWidth(this.activity);
            BTLocalVideoActivity.getLeftMask(this.activity).setLayoutParams(marginParam);
            float time = (float)BTLocalVideoActivity.getTrimStartMs(this.activity) / 1000.0F;
            label = BTLocalVideoActivity.getTrimmerStartLabel(this.activity);
            // One decimal place, e.g. 2500 ms shows "2.5s"; the default locale picks the decimal
            // separator.
            text = String.format("%.1fs", Arrays.copyOf(new Object[]{Float.valueOf(time)}, 1));
            label.setText((CharSequence)text);
            BTLocalVideoActivity.getTrimmerStartLabel(this.activity).setX(x);
         } else {
            // End handle stays between the start handle and the right edge
            x = Math.min(Math.max(BTLocalVideoActivity.getTrimmerEnd(this.activity).getX() + progress - BTLocalVideoActivity.getStartProgress(this.activity), BTLocalVideoActivity.getTrimmerStart(this.activity).getX() + BTLocalVideoActivity.getHandleWidth(this.activity) + BTLocalVideoActivity.getScrollScale(this.activity)), ScreenUtils.getScreenWidth() - BTLocalVideoActivity.getHandleWidth(this.activity));
            BTLocalVideoActivity.getTrimmerEnd(this.activity).setX(x);
            BTLocalVideoActivity.getTrimmerEndOverlay(this.activity).setX(x - BTLocalVideoActivity.getDraggerPadding(this.activity));
            // The handle width is subtracted first; with the numbers above, x 770 and handle width
            // 20 give (770-20)·10000/1000 = 7500 ms.
            BTLocalVideoActivity.setTrimEndMs(this.activity, (long)((BTLocalVideoActivity.getScrollOffset(this.activity) + x - (float)BTLocalVideoActivity.getHandleWidth(this.activity)) * BTLocalVideoActivity.getDuration(this.activity) / (BTLocalVideoActivity.getThumbnailAdapter(this.activity).getFrameTimes().size() * BTLocalVideoActivity.getThumbnailWidth(this.activity))));
            ViewGroup.LayoutParams endMaskParams = BTLocalVideoActivity.getRightMask(this.activity).getLayoutParams();
            // The right mask spans from the handle's x to the screen edge.
            endMaskParams.width = ScreenUtils.getScreenWidth() - (int)x;
            BTLocalVideoActivity.getRightMask(this.activity).setLayoutParams(endMaskParams);
            float endTime = (float)BTLocalVideoActivity.getTrimEndMs(this.activity) / 1000.0F;
            label = BTLocalVideoActivity.getTrimmerEndLabel(this.activity);
            text = String.format("%.1fs", Arrays.copyOf(new Object[]{Float.valueOf(endTime)}, 1));
            label.setText((CharSequence)text);
            // Subtracting its measured width right-aligns the end label with the handle.
            BTLocalVideoActivity.getTrimmerEndLabel(this.activity).setX(x - (float)BTLocalVideoActivity.getTrimmerEndLabel(this.activity).getMeasuredWidth());
         }

         // The new reference makes each event apply only its own delta.
         BTLocalVideoActivity.setStartProgress(this.activity, progress);
         // The frame is as wide as the gap between the handles plus the list margin; top and
         // bottom share this params object.
         BTLocalVideoActivity.getMiddleLayoutParams(this.activity).width = (int)(BTLocalVideoActivity.getTrimmerEnd(this.activity).getX() - BTLocalVideoActivity.getTrimmerStart(this.activity).getX() - (float)BTLocalVideoActivity.getHandleWidth(this.activity)) + this.activity.getListMarginPx();
         BTLocalVideoActivity.getTrimmerTop(this.activity).setX(BTLocalVideoActivity.getTrimmerStart(this.activity).getX() + (float)BTLocalVideoActivity.getHandleWidth(this.activity) - (float)this.activity.getEdgePaddingPx());
         BTLocalVideoActivity.getTrimmerBottom(this.activity).setX(BTLocalVideoActivity.getTrimmerStart(this.activity).getX() + (float)BTLocalVideoActivity.getHandleWidth(this.activity) - (float)this.activity.getEdgePaddingPx());
         BTLocalVideoActivity.getTrimmerTop(this.activity).setLayoutParams(BTLocalVideoActivity.getMiddleLayoutParams(this.activity));
         BTLocalVideoActivity.getTrimmerBottom(this.activity).setLayoutParams(BTLocalVideoActivity.getMiddleLayoutParams(this.activity));
         BTLocalVideoActivity.callStopPreview(this.activity);
      }

      // Returning true for every event, the down event included, keeps the following move and up
      // events coming to this listener.
      return true;
   }

   TrimTouchListener(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
