/*
 * Runs on the player's looper and copies values sent from other threads into VideoPlayer fields,
 * chosen by arg1: 2 sets syncTime from a Long, 4 sets the renderer and 6 sets waitCount; any other
 * arg1 is ignored.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;
import android.os.Message;

import com.veltenex.log.Logger;

final class PlayerHandler extends Handler {

    final VideoPlayer player;

    PlayerHandler(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.arg1 == 2) {
            player.syncTime = (Long) msg.obj;
        } else if (msg.arg1 == 4) {
            player.renderer = (VideoRenderer) msg.obj;
            Logger.info("video player - received renderer =  %s", player.renderer);
        } else if (msg.arg1 == 6) {
            player.waitCount = msg.arg2;
        }
    }

}
