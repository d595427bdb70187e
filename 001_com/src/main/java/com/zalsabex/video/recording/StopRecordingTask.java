/*
 * Callable that RecordListener runs on the UI thread when the recorder reports ready. It drops the
 * last clip from the progress view, then rebuilds the duration text, music position and delete
 * button from the remaining total in ms.
 */
package com.zalsabex.video.recording;

import android.view.View;

import com.zalsabex.video.StringIds;

import java.util.concurrent.Callable;

final class StopRecordingTask implements Callable {
    final RecordListener listener;

    StopRecordingTask(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.activity.loadingIndicator.hide();

        // check recorded duration
        listener.activity.recordedDuration = listener.activity.progressView.removeLastClip();
        listener.activity.timeText.setText(listener.activity.getString(StringIds.bt_video_duration_format, listener.activity.recordedDuration / 1000f));

        listener.activity.musicEditor.seekBy(listener.activity.recordedDuration);

        listener.activity.resetDeleteState();
        listener.activity.deleteButton.setEnabled(listener.activity.recordedDuration > 0);
        // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do not shift
        // when it hides.
        listener.activity.deleteButton.setVisibility(listener.activity.recordedDuration > 0 ? View.VISIBLE : View.INVISIBLE);

        if (listener.activity.recordedDuration == 0) {
            // restore ui state
            listener.activity.optionLayout.setVisibility(View.VISIBLE);
            listener.activity.closeButton.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
