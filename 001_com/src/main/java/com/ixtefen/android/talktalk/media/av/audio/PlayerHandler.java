/*
 * Handles player messages on the looper of the thread that creates it, since no looper is passed.
 * Only arg1 code 5 acts, and it sets the player's muted flag.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;
import android.os.Message;

import com.veltenex.log.Logger;

final class PlayerHandler extends Handler {

    private final AudioPlayer player;

    PlayerHandler(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public final void handleMessage(Message msg) {
        Logger.debug("add audio decoder - player handler msg %d", msg.arg1);

        if (msg.arg1 == 5) { // set mute
            // Any nonzero arg2 mutes, and zero unmutes.
            this.player.muted = msg.arg2 != 0;
        }
    }
}
