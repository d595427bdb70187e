/*
 * Runs when the crop task ends. It hides the progress bar and re-enables the preview and confirm
 * controls. A non-empty output path is returned to the caller and closes the screen, while an
 * empty path leaves the screen open with a short snackbar.
 */
package com.zalsabex.video.localvideo;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.video.StringIds;

final class CropFinishedContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
   final BTLocalVideoActivity activity;

   @Override
   public Object then(bolts.Task task) {
      BTLocalVideoActivity.getProgressBar(this.activity).hide();
      BTLocalVideoActivity.getPreviewPlay(this.activity).setEnabled(true);
      BTLocalVideoActivity.getConfirmButton(this.activity).setEnabled(true);
      // A null result counts as empty here, so a task that produced no path also takes the
      // snackbar branch.
      if(!TextUtils.isEmpty((CharSequence)task.getResult())) {
         Intent intent = new Intent();
         intent.putExtra("videoFile", (String)task.getResult());
         // -1 is Activity.RESULT_OK; the caller reads the path from the "videoFile" extra.
         this.activity.setResult(-1, intent);
         this.activity.finish();
      } else {
         Snackbar.make((View)BTLocalVideoActivity.getVideoView(this.activity), StringIds.cannot_generate_video, -1).show();
      }

      return null;
   }

   CropFinishedContinuation(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
