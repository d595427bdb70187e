package com.veltenex.ui.control;

import com.veltenex.loop.LoopHandler;

/**
 * One 200 ms tick of a playing voice note view: the animation runs and the length counts down by
 * the seconds played, until stopAnimation clears playing.
 */
final class PlayTickTask implements Runnable {

    final BBVoiceNoteView view;

    PlayTickTask(BBVoiceNoteView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.playing) {
            return;
        }
        if (view.tickCount == 0) {
            view.frameAnimation.start();
        }
        view.tickCount++;
        view.setVoiceLengthText(Math.max(0, view.voiceLength - view.tickCount / 5));
        LoopHandler.getInstance().postDelayed(this, 200);
    }
}
