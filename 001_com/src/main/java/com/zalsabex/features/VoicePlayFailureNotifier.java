package com.zalsabex.features;

/**
 * Runs when a queued voice note could not be downloaded: the queue goes on with the next note.
 */
final class VoicePlayFailureNotifier implements Runnable
{
    final VoicePlayQueue queue;

    VoicePlayFailureNotifier(VoicePlayQueue queue)
    {
        this.queue = queue;
    }

    @Override
    public final void run()
    {
        queue.playNext();
    }
}
