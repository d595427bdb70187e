package com.zalsabex.ui.view.flash;

import android.graphics.Bitmap;

import com.veltenex.loop.UiLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the adjust screen's frames on its preview image, one every frame interval, looping
 * unless one-shot. The interval may change while it plays.
 */
final class FrameAnimation implements Runnable {
    final BBFlashAdjustView view;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private boolean oneShot;
    private int interval;
    private int index;
    private boolean running;

    FrameAnimation(BBFlashAdjustView view) {
        this.view = view;
        this.interval = view.frameInterval;
    }

    void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    void setFrameInterval(int interval) {
        this.interval = interval;
    }

    void addFrame(Bitmap frame) {
        frames.add(frame);
    }

    List<Bitmap> getFrames() {
        return frames;
    }

    void start() {
        if (running || frames.isEmpty())
            return;
        running = true;
        UiLoop.getInstance().post(this);
    }

    void stop() {
        running = false;
        UiLoop.getInstance().cancel(this);
    }

    @Override
    public void run() {
        if (!running || view.previewImage == null)
            return;
        view.previewImage.setImageBitmap(frames.get(index));
        index++;
        if (index == frames.size()) {
            index = 0;
            if (oneShot) {
                running = false;
                return;
            }
        }
        UiLoop.getInstance().postDelayed(this, interval);
    }
}
