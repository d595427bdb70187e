/*
 * Delayed task that reports THREE_FINGER_LONG_PRESS if three fingers are still down when it runs.
 * It then sets longPressTriggered, so the lifts that follow do not also report a two-finger tap.
 */
package com.zalsabex.ui.view.settings.about;

final class LongPressRunnable implements Runnable {
    final MultiTouchGestureDetector detector;

    private LongPressRunnable(MultiTouchGestureDetector d) {
        this.detector = d;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    LongPressRunnable(MultiTouchGestureDetector d, byte marker) {
        this(d);
    }

    @Override
    public final void run() {
        if (this.detector.threeFingerDown
                && this.detector.view != null
                && this.detector.dispatchGesture(GestureType.THREE_FINGER_LONG_PRESS)) {
            this.detector.longPressTriggered = true;
        }
    }
}
