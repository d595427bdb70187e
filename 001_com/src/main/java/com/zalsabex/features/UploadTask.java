/*
 * Runnable that first posts a playing event with progress set to (1, 1) for the task's voice note
 * on the voice-note event bus. It then asks the task's manager to play that note, with the task's
 * queue as the callback.
 */
package com.zalsabex.features;

import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.voice.VoiceNotePlayingParam;

final class UploadTask implements Runnable {
    final VoicePlayRetryTask task;

    UploadTask(VoicePlayRetryTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam playingParam = new VoiceNotePlayingParam();
        playingParam.setProgress(1, 1);
        playingParam.setVoiceNoteId(this.task.voiceId);
        ManagerRegistry.getInstance().getVoiceNoteEvent().post(playingParam);
        this.task.manager.playVoiceNoteWithCallback(this.task.voiceId, this.task.queue);
    }
}
