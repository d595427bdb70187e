/*
 * Finishes FFmpeg setup on the activity. It hides the download dialog, if one was created, and the
 * progress bar. It starts the import when the task returned true; a fault or a false result shows
 * an init error message on the video view instead.
 */
package com.zalsabex.video.localvideo;

import android.app.ProgressDialog;
import android.view.View;

import com.zalsabex.video.StringIds;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

final class InitFfmpegContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
   final BTLocalVideoActivity activity;

   @Override
   public Object then(bolts.Task task) {
      ProgressDialog dialog = BTLocalVideoActivity.getProgressDialog(this.activity);
      if(dialog != null) {
         dialog.hide();
      }

      BTLocalVideoActivity.getProgressBar(this.activity).hide();
      // isFaulted is checked first, so a faulted task short-circuits before its result is unboxed.
      if(!task.isFaulted() && ((Boolean)task.getResult()).booleanValue()) {
         BTLocalVideoActivity.callStartImport(this.activity);
      } else {
         DialogUtils.showMessage((View)BTLocalVideoActivity.getVideoView(this.activity), StringIds.atom_init_error);
      }

      return null;
   }

   InitFfmpegContinuation(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
