/*
 * Posted 5000 ms after a connected call's remote hangup; it stops the calling tone and closes the
 * screen through finishCall.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.sound.PlaySoundHandler;

final class DelayedFinishRunnable implements Runnable {
    final BTCallingVoiceView view;

    DelayedFinishRunnable (final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PlaySoundHandler.getInstance().player.stopCallingTone();
        this.view.finishCall();
    }
}
