package com.zalsabex.features;

import com.veltenex.manager.TransferCallback;

final class AccountCallback implements TransferCallback {
    final VoicePlayQueue queue;
    final String key;

    AccountCallback(VoicePlayQueue queue, String key) {
        this.queue = queue;
        this.key = key;
    }
}
