/*
 * Runs on the UI thread after LocalVideoLoader and decides where a picked video goes. A null
 * result, which a faulted Bolts task also yields, shows an error; a video shorter than 3000 ms is
 * refused; a longer one opens BTLocalVideoActivity.
 */
package com.zalsabex.video.recording;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Pair;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.localvideo.BTLocalVideoActivity;

import bolts.Continuation;
import bolts.Task;

final class PickResultContinuation implements Continuation<Pair<String, Long>, Void> {

    final BTVideoRecordActivity activity;
    PickResultContinuation(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void then(final Task<Pair<String, Long>> task) {
        activity.loadingIndicator.hide();
        if (task.getResult() != null) {
            // Uses the same 3000 ms minimum as onDoneBtnClicked; a 2500 ms video gets the "too
            // short" snackbar.
            if (task.getResult().second >= 3 * 1000) {
                final Intent intent = new Intent(activity, BTLocalVideoActivity.class);
                intent.putExtra("url", task.getResult().first);
                intent.putExtra("arch", activity.arch);
                // The editor's result returns to BTVideoRecordActivity.onActivityResult as
                // REQUEST_RESULT.
                activity.startActivityForResult(intent, BTVideoRecordActivity.REQUEST_RESULT);
            } else {
                Snackbar.make(activity.previewLayout, StringIds.selected_video_too_short, Snackbar.LENGTH_SHORT).show();
                // The camera start that onResume skipped is done here, but only when no new skip
                // is pending, the screen is not finishing and no recorder has been started.
                if (!activity.skipResume && !activity.isFinishing() && activity.status == RecordingStatus.RECORDING_STATUS_INIT) {
                    activity.startRecording();
                }
                activity.skipResume = false;
            }
        } else {
            Snackbar.make(activity.previewLayout, StringIds.selected_video_error, Snackbar.LENGTH_SHORT).show();
            if (!activity.skipResume && !activity.isFinishing() && activity.status == RecordingStatus.RECORDING_STATUS_INIT) {
                activity.startRecording();
            }
        }
        return null;
    }
}
