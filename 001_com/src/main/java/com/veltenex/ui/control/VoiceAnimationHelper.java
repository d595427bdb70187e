package com.veltenex.ui.control;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

/**
 * The speaker animation of a voice-note bubble: the idle icon, then three wave frames, looping
 * while the note plays (1 + 333 + 333 + 332 + 1 = 1000 ms a loop). Gravity LEFT (another user's
 * bubble) uses the left-facing frames, any other gravity the right-facing ones.
 */
final class VoiceAnimationHelper extends AnimationDrawable {

    private final View owner;

    /** The byte argument carries nothing. */
    VoiceAnimationHelper(View owner, int gravity, byte unused) {
        this.owner = owner;
        setOneShot(false);
        if (gravity == Gravity.LEFT) {
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play), 1);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_left_3), 333);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_left_1), 333);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_left_2), 332);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play), 1);
        } else {
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_y), 1);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_right_3), 333);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_right_1), 333);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_right_2), 332);
            addFrame(ResourceUtil.getDrawable(R.drawable.voice_play_y), 1);
        }
    }

    final void startAnimation() {
        start();
        owner.invalidate();
    }

    /** Stops on the frame showing; callers select frame 0 to go back to the idle icon. */
    final void stopAnimation() {
        stop();
        owner.invalidate();
    }
}
