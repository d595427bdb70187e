/*
 * Completion step of the final save. It hides the progress indicator and re-enables the confirm
 * button, description field and cover button, then either returns the edit to the caller or
 * reports failure. On success it packs the video path, cover path, video size, duration and
 * description into a result intent with RESULT_OK and finishes. Any other outcome shows a snackbar
 * and, if the task faulted, logs the error.
 */
package com.zalsabex.video.editing;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.zalsabex.video.StringIds;
import com.veltenex.log.Logger;

final class SaveResultCallback implements bolts.Continuation
{
    final BTVideoEditActivity activity;

    SaveResultCallback(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object then(bolts.Task task)
    {
        activity.progressIndicator.hide();
        activity.confirmButton.setEnabled(true);
        activity.descriptionEditText.setEnabled(true);
        activity.chooseCoverButton.setEnabled(true);
        // Only ImportResult.OK counts as success; FILE_EXISTED, EXCEPTION and a null result all
        // take the failure branch.
        if (task.getResult() != null && task.getResult() == ImportResult.OK)
        {
            final Intent resultIntent = new Intent();
            resultIntent.putExtra("videoFile", activity.videoPath);
            resultIntent.putExtra("thumbFile", activity.coverPath);
            resultIntent.putExtra("video_height", activity.videoHeightText);
            resultIntent.putExtra("video_width", activity.videoWidthText);
            resultIntent.putExtra("video_duration", activity.durationMs);
            resultIntent.putExtra("description", activity.descriptionEditText.getText().toString());
            // setResult comes before finish so the intent reaches the caller.
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
        else
        {
            Snackbar.make(activity.videoView, StringIds.cannot_save_video_exception, Snackbar.LENGTH_SHORT).show();
            // A task that completed with a non-OK value only shows the snackbar; a faulted task
            // also logs its exception.
            if (task.isFaulted()) 
            {
                Throwable throwable = task.getError();
                Logger.logException(throwable);
            }
        }
        return null;
    }
}
