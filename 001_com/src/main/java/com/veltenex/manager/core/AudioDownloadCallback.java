/*
 * Runs on the UI thread after AudioDownloadTask finishes and plays the downloaded file.
 */
package com.veltenex.manager.core;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.VoiceNotePlayer;

final class AudioDownloadCallback implements bolts.Continuation {
    final AudioDownloader downloader;

    AudioDownloadCallback(AudioDownloader audioDownloader) {
        this.downloader = audioDownloader;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A faulted or non-200 download leaves the result null, so nothing plays; when nothing is
        // already playing, a toast is shown before playback starts.
        if (task.isCompleted() && task.getResult() != null) {
            if (!VoiceNotePlayer.isPlaying()) {
                ToastManager.showToast(ResourceUtil.getString(StringRes.text_audio_note_stop));
            }
            VoiceNotePlayer.play((String) task.getResult());
        }
        return null;
    }
}
