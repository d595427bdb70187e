/*
 * Closes the recording screen once the file is ready. It hides the loading indicator, and when a
 * file exists at the URI's path it returns that path as "videoFile", plus music settings while
 * music plays, as an OK result.
 */
package com.zalsabex.video.recording;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class FinishRecordingTask implements Runnable {

    final RecordListener listener;
    final Uri uri;

    FinishRecordingTask(RecordListener listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void run() {
        listener.activity.loadingIndicator.hide();
        // successfully recorded/finished
        File videoFile = new File(uri.getPath());
        if (videoFile.exists()) {
            Intent data = new Intent();
            data.putExtra("videoFile", videoFile.getAbsolutePath());

            // Music extras are added only while playback is active, so a receiver has to treat
            // them as optional.
            if (listener.activity.musicEditor.isPlaybackActive()) {
                data.putExtra("music_path", listener.activity.musicEditor.getCurrentPath());
                data.putExtra("music_start_time", listener.activity.musicEditor.getCurrentPosition());

                data.putExtra("mic_volume", listener.activity.musicEditor.getMusicVolume());
                data.putExtra("music_volume", listener.activity.musicEditor.getMixVolume());
            }


            listener.activity.setResult(Activity.RESULT_OK, data);
            listener.activity.finish();
        } else {
            // When no file exists at the path, the result is set to canceled and the screen is
            // left open.
            listener.activity.setResult(Activity.RESULT_CANCELED);
        }
    }
}
