package com.zalsabex.features;

import com.veltenex.manager.VoiceNoteManager;

/**
 * Runs when a queued voice note has been downloaded: plays it, and the queue plays the next one
 * when it ends.
 */
final class VoicePlayRetryTask implements Runnable
{
    final VoicePlayQueue queue;
    final String voiceId;
    final VoiceNoteManager manager;

    VoicePlayRetryTask(VoicePlayQueue queue, String voiceId, VoiceNoteManager manager)
    {
        this.queue = queue;
        this.voiceId = voiceId;
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        manager.playVoiceNoteWithCallback(voiceId, queue);
    }
}
