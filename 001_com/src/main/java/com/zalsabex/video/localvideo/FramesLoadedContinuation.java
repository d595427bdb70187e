/*
 * Runs after key-frame loading. Only a completed, unfaulted and uncancelled task appends its
 * returned times to the activity's shared thumbnail-time list and enables the preview play
 * control; otherwise nothing changes.
 */
package com.zalsabex.video.localvideo;

import java.util.Collection;
import java.util.List;

final class FramesLoadedContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
   final BTLocalVideoActivity activity;

   @Override
   public Object then(bolts.Task task) {
      if(task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
         List thumbnailTimes = BTLocalVideoActivity.getThumbnailTimes(this.activity);
         Object result = task.getResult();
         thumbnailTimes.addAll((Collection)result);
         BTLocalVideoActivity.getPreviewPlay(this.activity).setEnabled(true);
      }

      return null;
   }

   FramesLoadedContinuation(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
