package com.zalsabex.features;

import com.veltenex.manager.TransferCallback;

/**
 * The transfer callback of a queued voice-note download: which queue and note the transfer is
 * for. TransferCallback has no methods, so the download only keeps it.
 */
final class AccountCallback implements TransferCallback
{
    final VoicePlayQueue queue;
    final String voiceId;

    AccountCallback(VoicePlayQueue queue, String voiceId)
    {
        this.queue = queue;
        this.voiceId = voiceId;
    }
}
