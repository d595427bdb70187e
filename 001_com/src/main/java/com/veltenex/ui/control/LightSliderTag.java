package com.veltenex.ui.control;

import android.widget.RelativeLayout;

/**
 * Tag of the whisper slider's light layer, which rests off the left edge and is dragged to the
 * right.
 */
final class LightSliderTag {

    final BBWhisperSlider slider;

    LightSliderTag(BBWhisperSlider slider) {
        this.slider = slider;
    }

    /** Places the layer dx pixels right of where it rests; it moves only to the right. */
    final void place(RelativeLayout.LayoutParams params, int dx) {
        int offset = Math.max(0, dx);
        params.leftMargin = BBWhisperSlider.margin - slider.screenWidth + offset;
        params.rightMargin = slider.screenWidth - BBWhisperSlider.margin - offset;
    }
}
