/*
 * Touch listener that turns multi-pointer events into three gestures for the registered
 * GestureListeners. pointerPositions tracks each finger that is down, keyed by pointer id. A third
 * finger going down posts a LongPressRunnable, which fires THREE_FINGER_LONG_PRESS after the
 * timeout unless a finger lifts or leaves the view first. Lifting a finger while two are tracked
 * reports TWO_FINGER_TAP, and every lift counts toward SINGLE_FINGER_TAPS within a time window.
 * The detector shares view, threeFingerDown and longPressTriggered with LongPressRunnable.
 */
package com.zalsabex.ui.view.settings.about;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.veltenex.log.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiTouchGestureDetector implements View.OnTouchListener {
    private HashMap<Integer, PointF> pointerPositions = new HashMap<>();
    private ArrayList<GestureListener> gestureListeners = new ArrayList<>();
    private long lastDownTime = 0L;
    /**
     * Start of the tap window in whole seconds from TimeUtils.currentUnixSeconds; its initial 0
     * makes the first down open a new window.
     */
    private int tapWindowStart;
    private int tapCount;
    /**
     * Margin in pixels beyond the view edges that a finger may move before the long press is
     * cancelled.
     */
    private final int touchSlop;
    private int longPressTimeout;
    View view;
    boolean longPressTriggered;
    boolean threeFingerDown;
    /**
     * Created on the first three-finger down and then reused, so later removeCallbacks calls
     * cancel the posted instance.
     */
    private Runnable longPressRunnable;
    private int tapWindowMs;
    /**
     * This stays 0 until configureTapThresholds runs, and while it is 0 every lift dispatches
     * SINGLE_FINGER_TAPS.
     */
    private int singleTapTarget;

    public MultiTouchGestureDetector(View anchorView) {
        this.view = anchorView;
        this.touchSlop = ViewConfiguration.get(this.view.getContext()).getScaledTouchSlop();
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    // The argument is ignored; a fixed timeout is used
    public final void setLongPressTimeout(int ms) {
        this.longPressTimeout = 2000;
    }

    // The arguments are ignored; fixed thresholds are used
    public final void configureTapThresholds(int count, int windowMs) {
        // Once set, four lifts within six seconds of the window start report SINGLE_FINGER_TAPS.
        this.singleTapTarget = 4;
        this.tapWindowMs = 6;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        this.view = v;
        int index = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(index);

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastDownTime = TimeUtils.nowMillis();
                // Any new finger clears an earlier long-press result, so a later two-finger lift
                // can report a tap again.
                this.longPressTriggered = false;
                PointF pos = new PointF();
                pos.x = motionEvent.getX(index);
                pos.y = motionEvent.getY(index);
                this.pointerPositions.put(pointerId, pos);

                // A third finger going down arms the long-press detection
                if (this.pointerPositions.size() == 3) {
                    this.longPressTriggered = false;
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new LongPressRunnable(this, (byte) 0);
                    }
                    // The runnable runs on the UI thread after longPressTimeout, which is 2000 ms
                    // once setLongPressTimeout has been called.
                    this.view.postDelayed(this.longPressRunnable, this.longPressTimeout + 0);
                }

                // A fourth finger makes this false, so a long press that is still pending then
                // dispatches nothing.
                this.threeFingerDown = this.pointerPositions.size() == 3;

                // Restart the tap counting window when it has expired
                int currentTime = TimeUtils.currentUnixSeconds();
                // Example: with a 6-second window started at 100, a down at 105 keeps the count
                // and a down at 106 resets it.
                if (currentTime - this.tapWindowStart >= this.tapWindowMs) {
                    this.tapWindowStart = TimeUtils.currentUnixSeconds();
                    this.tapCount = 0;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                this.threeFingerDown = false;
                // The size is read before this pointer is removed, so 2 means the first of two
                // fingers is lifting; the second lift then sees a size of 1.
                if (this.pointerPositions.size() == 2 && !this.longPressTriggered) {
                    this.dispatchGesture(GestureType.TWO_FINGER_TAP);
                }
                // Every lift or cancel counts, whichever finger it is.
                this.tapCount++;
                if (this.tapCount >= this.singleTapTarget) {
                    this.tapCount = 0;
                    this.dispatchGesture(GestureType.SINGLE_FINGER_TAPS);
                }
                this.view.removeCallbacks(this.longPressRunnable);
                this.pointerPositions.remove(pointerId);
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A cancel ends the gesture, so every tracked position is dropped, not just
                    // this pointer's.
                    this.pointerPositions.clear();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                for (int i = 0, count = motionEvent.getPointerCount(); i < count; i++) {
                    PointF p = this.pointerPositions.get(motionEvent.getPointerId(i));
                    if (p != null) {
                        p.x = motionEvent.getX(i);
                        p.y = motionEvent.getY(i);
                        float x = p.x;
                        float y = p.y;
                        float slop = (float) this.touchSlop;
                        // Example: in a view 100 pixels wide with a slop of 8, any x from -8 up to
                        // but not including 108 counts as inside.
                        boolean inBounds = x >= -slop && y >= -slop &&
                                x < slop + (float) (this.view.getRight() - this.view.getLeft()) &&
                                y < slop + (float) (this.view.getBottom() - this.view.getTop());
                        // Moving a finger out of the view cancels the long press
                        if (!inBounds) {
                            this.view.removeCallbacks(this.longPressRunnable);
                        }
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    public final void addGestureListener(GestureListener listener) {
        this.gestureListeners.add(listener);
    }

    /**
     * Listeners are called in the order they were added; the method returns true in every case,
     * which LongPressRunnable relies on to set longPressTriggered.
     */
    final boolean dispatchGesture(GestureType gesture) {
        for (GestureListener listener : this.gestureListeners) {
            listener.onGesture(gesture);
        }
        return true;
    }
}
