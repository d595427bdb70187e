/*
 * Completes the cover-saving background task. It hides the progress indicator and re-enables the
 * confirm button, keeps the saved file's path as the cover when there is one, and otherwise shows
 * a snackbar. In both cases it then calls access$10700 with false.
 */
package com.zalsabex.video.editing;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import com.zalsabex.video.StringIds;

import java.io.File;

final class CoverSaveCallback implements bolts.Continuation
{
    final BTVideoEditActivity activity;

    CoverSaveCallback(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object then(bolts.Task task)
    {
        activity.progressIndicator.hide();
        activity.confirmButton.setEnabled(true);
        // A null result, or a file with an empty path, counts as failure, and coverPath keeps its
        // earlier value.
        if (task.getResult() != null && !TextUtils.isEmpty(((File) task.getResult()).getPath()))
        {
            activity.coverPath = ((File) task.getResult()).getPath();
        }
        else
        {
            Snackbar.make(activity.videoView, StringIds.cannot_save_cover_image, Snackbar.LENGTH_SHORT).show();
        }
        BTVideoEditActivity.access$10700(activity, false);
        return null;
    }
}
