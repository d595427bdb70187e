/*
 * Copies a video picked from the system into a file in the external cache, then reads its length.
 * The result is the file path and its duration in milliseconds, which PickResultContinuation
 * checks.
 */
package com.zalsabex.video.recording;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

final class LocalVideoLoader implements Callable<Pair<String, Long>> {
    final BTVideoRecordActivity activity;
    final Intent intent;
    LocalVideoLoader(BTVideoRecordActivity activity, Intent data) {
        this.activity = activity;
        this.intent = data;
    }

    @Override
    public final Pair<String, Long> call() throws IOException {
        String path = "";
        // openInputStream throws if the URI cannot be opened, which makes the task fault; a null
        // stream leaves path empty and the method returns null.
        final InputStream inputStream = activity.getContentResolver().openInputStream(intent.getData());
        if (inputStream != null) {
            // The name is fixed, so each pick overwrites the previous copy.
            final File video = new File(activity.getExternalCacheDir(), "video_local.mp4");
            try {
                final BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(video));
                try {
                    // Copies in 1024-byte chunks until read returns -1; the nested finally blocks
                    // close both streams even when a write throws.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
            path = video.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // The duration metadata is a string of milliseconds; if it is missing,
                // Long.valueOf throws NumberFormatException and the task faults.
                final long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                return new Pair<>(path, duration);
            } finally {
                try {
                    // Errors from release are swallowed, so they cannot replace the returned pair
                    // or an earlier exception.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
