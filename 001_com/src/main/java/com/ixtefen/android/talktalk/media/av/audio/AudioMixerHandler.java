/*
 * Runs audio control messages on a looper. Code 6 starts and registers a decoder thread for a
 * frame batch. Code 7 mixes one round of frames and then asks for the next round. Code 8 releases
 * every registered decoder.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.media.av.stream.FrameBatch;

final class AudioMixerHandler extends Handler {

    private final AudioPlayer player;

    AudioMixerHandler(AudioPlayer audioPlayer, Looper looper) {
        super(looper);
        this.player = audioPlayer;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 6) { // add a decoder
            FrameBatch batch = (FrameBatch) msg.obj;

            // The new decoder's own id is the map size before it is added, so it is 2 when two
            // decoders already exist. The map key, though, is the batch id.
            Logger.debug("add audio decoder - adding new decoder " + this.player.decoders.size() + " " + batch.getBatchId());
            // identify new decoder id
            AudioDecodeThread newDecoder = new AudioDecodeThread(this.player.decoders.size(), batch.getFrames());
            // The thread is started and put in the map only when initialisation reports ready.
            // Otherwise the decoder is dropped and its batch gets no decoder.
            newDecoder.initDecoder();
            if (newDecoder.isDecoderReady()) {
                newDecoder.start();
                this.player.decoders.put(batch.getBatchId(), newDecoder);
                Logger.debug("add audio decoder - ready for production");
            } else {
                Logger.error("add audio decoder - failed to run, abort");
            }
        }

        else if (msg.what == 7) { // mix the next round of frames
            // An interrupted sleep inside mixNext is only logged, and the loop still reposts
            // below.
            try {
                this.player.handlerThread.mixNext();
            } catch (InterruptedException e) {
                Logger.error(e);
            }

            // Sending code 7 again keeps the mixing going for as long as the mixer thread is
            // alive. When its decoder is not registered yet, mixNext sleeps 40 ms, which paces the
            // loop.
            if (this.player.handlerThread.isAlive()) {
                this.player.decoderHandler.sendEmptyMessage(7);
            }
        }

        else if (msg.what == 8) { // stop
            Logger.debug("add audio decoder - stop 1");
            this.player.handlerThread.releaseDecoders();
            Logger.debug("add audio decoder - stop 2");
        }
    }
}
