/*
 * Receives recorder callbacks and turns them into screen updates. It re-enables the record button,
 * starts the progress ticker, drops clips the recorder rejected, refreshes the duration text and
 * delete button, and hands the finished file to FinishRecordingTask through the activity's
 * handler.
 */
package com.zalsabex.video.recording;

import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.zalsabex.video.StringIds;
import com.veltenex.log.Logger;
import com.facebook.device.yearclass.DeviceInfo;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.rtmp_client.RecorderListener;

final class RecordListener implements RecorderListener {

    final BTVideoRecordActivity activity;

    RecordListener(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the device's CPU core count as the status value.
     */
    @Override
    public int getStatus() {
        return DeviceInfo.getNumberOfCPUCores();
    }

    @Override
    public void onStateChanged(boolean readyToRecord) {
        // Only a true flag acts. StopRecordingTask goes through UI_THREAD_EXECUTOR because it
        // updates views, whatever thread delivers this callback.
        if (readyToRecord) {
            bolts.Task.call(new StopRecordingTask(this), bolts.Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onRecordingStarted() {
        Logger.debug("recording started");
        activity.recordButton.setEnabled(true);
        activity.handler.post(activity.progressTicker);
        activity.recordStartTime = System.currentTimeMillis();
    }

    @Override
    public void onError() {
        Logger.debug("recording failed");
        activity.recordButton.setEnabled(true);
        DialogUtils.showError(activity.previewLayout, StringIds.bt_video_fail_to_open_camera);
    }

    @Override
    public void onStopped(boolean clipAdded, long duration) {
        Logger.debug("recording clip added %b %d", clipAdded, duration);
        activity.recordButton.setEnabled(true);

        // A clip the recorder did not keep is removed from the progress bar, and the user is told
        // it was too short.
        if (!clipAdded) {
            activity.progressView.removeLastClip();

            Snackbar.make(activity.previewLayout, StringIds.bt_video_too_short, Snackbar.LENGTH_SHORT).show();
        }

        if (activity.progressView.hasClips()) {
            activity.deleteButton.setEnabled(true);
            activity.deleteButton.setVisibility(View.VISIBLE);
        }

        // The total is shown in seconds: 2350 ms passes 2.35f to the format string.
        if (duration > 0) {
            // update total duration: the clip's measured length replaces the one counted at its stop
            activity.recordedDuration = activity.progressView.updateLastClip(duration);
            activity.timeText.setText(activity.getString(StringIds.bt_video_duration_format, activity.recordedDuration / 1000f));
        }
    }

    @Override
    public void onFileReady(Uri fileUri) {
        // Posting defers the finish step to the handler's thread instead of running it inside the
        // recorder callback.
        activity.handler.post(new FinishRecordingTask(this, fileUri));
    }
}
