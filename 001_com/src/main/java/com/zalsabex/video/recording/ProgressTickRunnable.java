/*
 * Runs every 100 ms on the activity's handler while a clip is recording: it updates the progress
 * bar and time label and stops recording at the limit.
 */
package com.zalsabex.video.recording;

import android.widget.Toast;

import com.zalsabex.video.StringIds;
import com.veltenex.log.Logger;

final class ProgressTickRunnable implements Runnable {

    final BTVideoRecordActivity activity;
    ProgressTickRunnable(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long diff = System.currentTimeMillis() - activity.recordStartTime;

        Logger.debug("progress: " + ((activity.recordedDuration + diff)) / (double) BTVideoRecordActivity.MAX_DURATION);
        // Only the length of the current clip is passed; the view draws it after the clips it
        // already stores.
        activity.progressView.setCurrentDuration(diff);
        activity.timeText.setText(activity.getString(StringIds.bt_video_duration_format, (activity.recordedDuration + diff) / 1000.0f));//f秒
        // For example, with 25000 ms stored and 5000 ms in the current clip the total reaches
        // 30000, so the clip is stopped through onRecordClick and the ticker stops reposting
        // itself.
        if ((diff + activity.recordedDuration) >= BTVideoRecordActivity.MAX_DURATION) {
            activity.onRecordClick(activity.recordButton);
            Toast.makeText(activity.recordButton.getContext(), activity.getString(StringIds.bt_video_too_long), Toast.LENGTH_SHORT).show();
        } else {
            activity.handler.postDelayed(activity.progressTicker, 100);
        }
    }
}
