/*
 * Maps the result of a video save task onto a snackbar. A null or EXCEPTION result shows the
 * generic failure, FILE_EXISTED shows the duplicate notice, and any other value shows success.
 * Unlike SaveResultCallback, it leaves the controls and the activity as they are.
 */
package com.zalsabex.video.editing;

import android.support.design.widget.Snackbar;

import com.zalsabex.video.StringIds;

final class SaveVideoCallback implements bolts.Continuation
{
    final BTVideoEditActivity activity;

    SaveVideoCallback(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object then(bolts.Task task)
    {
        // A faulted bolts task has no result, so its error lands in the generic failure branch.
        if (task.getResult() == null || task.getResult() == ImportResult.EXCEPTION)
        {
            Snackbar.make(activity.videoView, StringIds.cannot_save_video_exception, Snackbar.LENGTH_SHORT).show();
        }
        else if (task.getResult() == ImportResult.FILE_EXISTED)
        {
            Snackbar.make(activity.videoView, StringIds.cannot_save_video_duplicated, Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            // Success
            Snackbar.make(activity.videoView, StringIds.save_video_success, Snackbar.LENGTH_SHORT).show();
        }
        return null;
    }
}
