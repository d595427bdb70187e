package com.veltenex.ui.control;

import android.widget.RelativeLayout;

/**
 * Tag of the whisper slider's dark layer, which rests off the right edge and is dragged to the
 * left.
 */
final class DarkSliderTag {

    final BBWhisperSlider slider;

    DarkSliderTag(BBWhisperSlider slider) {
        this.slider = slider;
    }

    /** Places the layer -dx pixels left of where it rests; it moves only to the left. */
    final void place(RelativeLayout.LayoutParams params, int dx) {
        int offset = Math.min(0, dx);
        params.leftMargin = slider.screenWidth - BBWhisperSlider.margin + offset;
        params.rightMargin = BBWhisperSlider.margin - slider.screenWidth - offset;
    }
}
