/*
 * Horizontal volume slider made of a knob image and a filled bar whose width follows the knob,
 * with the volume being the knob's position as a fraction between minX and maxX. Every knob move
 * goes through updateSliderPosition, which places the knob, resizes the filled bar, recomputes the
 * volume and reports it to the callback. The constructor measures the knob before layout, derives
 * the range from a margin resource and the screen width, then starts the knob at the middle.
 * VolumeSliderTouchListener drives the knob through the static accessors.
 */
package com.zalsabex.video.editing;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.video.DimenResources;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.ResourceUtil;

import java.util.HashMap;

public final class BTMusicVolumeSlider extends FrameLayout {
    private HashMap viewCache;
    private final OnTouchListener touchListener;
    private int sliderWidth;
    /**
     * Leftmost knob x, with maxX the rightmost; both are offset by half the knob width so the
     * knob's center lines up with the track ends.
     */
    private float minX;
    private float maxX;
    private float volume;
    private VolumeListener callback;

    public final void setCallback(VolumeListener callback) {
        this.callback = callback;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        // Inverse of the mapping in updateSliderPosition; nothing clamps here, so a volume outside
        // 0..1 puts the knob outside the range.
        this.updateSliderPosition(this.minX + this.volume * (this.maxX - this.minX));
    }

    public final void notifyVolumeChanged() {
        VolumeListener listener = this.callback;
        if(listener != null) {
            listener.onVolumeChanged(this.volume);
        }
    }

    // Moves the knob, resizes the filled part and derives the volume (0..1) from the position
    private final void updateSliderPosition(float x) {
        ImageView slider = (ImageView)this.findCachedView(VideoViewIds.slider);
        slider.setX(x);
        View filledVolume = this.findCachedView(VideoViewIds.filledVolume);
        ViewGroup.LayoutParams layoutParams = filledVolume.getLayoutParams();
        // The filled bar spans from minX to the knob's left edge: minX 30 and x 530 give a width
        // of 500.
        layoutParams.width = (int)(x - this.minX);
        View resizedVolume = this.findCachedView(VideoViewIds.filledVolume);
        resizedVolume.setLayoutParams(layoutParams);
        // With minX 30 and maxX 1030, x 530 gives volume 0.5.
        this.volume = (x - this.minX) / (this.maxX - this.minX);
        VolumeListener listener = this.callback;
        if(listener != null) {
            listener.onVolumeChanged(this.volume);
        }

    }

    private View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public BTMusicVolumeSlider(Context context, AttributeSet attr) {
        super(context, attr);
        this.touchListener = (OnTouchListener)(new VolumeSliderTouchListener(this));
        View.inflate(context, LayoutIds.music_volume_slider, this);
        ((ImageView)this.findCachedView(VideoViewIds.slider)).measure(0, 0);
        ImageView slider = (ImageView)this.findCachedView(VideoViewIds.slider);
        // The knob was measured with an unspecified spec just above, so this is its natural width
        // before any layout pass.
        this.sliderWidth = slider.getMeasuredWidth();
        Resources resources = this.getResources();
        int margin = resources.getDimensionPixelSize(DimenResources.slider_line_margin_horizontal);
        this.minX = (float)margin - (float)this.sliderWidth / (float)2;
        // A margin of 40, knob width 20 and screen width 1080 give minX 30 and maxX 1030.
        this.maxX = (float)ResourceUtil.getScreenWidth() - (float)margin - (float)this.sliderWidth / (float)2;
        // Starts at volume 0.5; no callback is set yet, so nothing is reported.
        this.updateSliderPosition((this.minX + this.maxX) / 2.0F);
        ((ImageView)this.findCachedView(VideoViewIds.slider)).setOnTouchListener(this.touchListener);
        // The same listener serves the knob and the frame, so touching either one moves the knob.
        this.setOnTouchListener(this.touchListener);
    }

    public static final int getSliderWidth(BTMusicVolumeSlider slider) {
        return slider.sliderWidth;
    }

    public static final void moveSliderTo(BTMusicVolumeSlider slider, float x) {
        slider.updateSliderPosition(x);
    }

    public static final float getMinX(BTMusicVolumeSlider slider) {
        return slider.minX;
    }

    public static final float getMaxX(BTMusicVolumeSlider slider) {
        return slider.maxX;
    }
}
