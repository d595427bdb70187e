package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags the whisper slider's visible layer with the finger, from the layer itself or from the
 * chat panels it is set on. Let go past a third of the screen, the slider switches mode;
 * otherwise the layer goes back to where it rests.
 */
final class WhisperTouchListener implements View.OnTouchListener {

    final BBWhisperSlider slider;
    private float downX;

    WhisperTouchListener(BBWhisperSlider slider) {
        this.slider = slider;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View layer = slider.currentPanel;
        int dx = (int) (event.getRawX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                place(layer, dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) > slider.screenWidth / 3;
                if (!far) {
                    place(layer, 0);
                }
                slider.toggleEnabled = far;
                slider.toggleMode();
                slider.toggleEnabled = false;
                return true;
            default:
                return false;
        }
    }

    private void place(View layer, int dx) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layer.getLayoutParams();
        Object tag = layer.getTag();
        if (tag instanceof LightSliderTag) {
            ((LightSliderTag) tag).place(params, dx);
        } else if (tag instanceof DarkSliderTag) {
            ((DarkSliderTag) tag).place(params, dx);
        }
        layer.setLayoutParams(params);
    }
}
