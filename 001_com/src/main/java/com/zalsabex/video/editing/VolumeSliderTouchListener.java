/*
 * Moves the slider knob to follow every touch event on the slider.
 */
package com.zalsabex.video.editing;

import android.view.MotionEvent;
import android.view.View;

final class VolumeSliderTouchListener implements View.OnTouchListener {
    final BTMusicVolumeSlider slider;

    // Centers the knob under the finger, kept within the slider's range
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        BTMusicVolumeSlider target = this.slider;
        // A raw x of 500 with knob width 20 gives 490, which is then clamped to minX..maxX; raw x
        // is measured against the screen, matching the screen-width range.
        BTMusicVolumeSlider.moveSliderTo(target, Math.min(Math.max(event.getRawX() - BTMusicVolumeSlider.getSliderWidth(this.slider) / 2.0F, BTMusicVolumeSlider.getMinX(this.slider)), BTMusicVolumeSlider.getMaxX(this.slider)));
        // Returning true consumes the down event, so later move events keep arriving.
        return true;
    }

    VolumeSliderTouchListener(BTMusicVolumeSlider slider) {
        this.slider = slider;
    }
}
