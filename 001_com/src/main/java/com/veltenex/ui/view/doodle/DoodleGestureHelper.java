package com.veltenex.ui.view.doodle;

import android.view.MotionEvent;

/**
 * Turns touches on a doodle canvas into transforms of the item under the first finger: one finger
 * drags it, two fingers move, scale and rotate it about their midpoint. mode is MODE_NONE with no
 * item held, MODE_DRAG with one finger and MODE_PINCH with two.
 */
public class DoodleGestureHelper {
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_PINCH = 2;

    private final DoodleTransformHost host;
    private final DoodleTransformSource start = new DoodleTransformSource();
    private final DoodleTransformSource current = new DoodleTransformSource();
    private DoodleItem item;
    private int mode = MODE_NONE;
    private float startTouchX;
    private float startTouchY;
    private float startSpan;
    private float startAngle;

    public DoodleGestureHelper(DoodleTransformHost host) {
        this.host = host;
    }

    public int getMode() {
        return mode;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                item = host.findItemAt(new DoodlePoint(event.getX(), event.getY()));
                if (item != null) {
                    anchor(event, MODE_DRAG);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (item != null && event.getPointerCount() >= 2) {
                    anchor(event, MODE_PINCH);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (item != null) {
                    move(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (item != null) {
                    // Carry on with the fingers that stay down.
                    int up = event.getActionIndex();
                    int stay = up == 0 ? 1 : 0;
                    host.readItemTransform(item, start);
                    current.copyFrom(start);
                    mode = event.getPointerCount() - 1 >= 2 ? MODE_PINCH : MODE_DRAG;
                    if (mode == MODE_PINCH) {
                        int other = up <= 1 ? 2 : 1;
                        float dx = event.getX(other) - event.getX(stay);
                        float dy = event.getY(other) - event.getY(stay);
                        startTouchX = (event.getX(stay) + event.getX(other)) / 2f;
                        startTouchY = (event.getY(stay) + event.getY(other)) / 2f;
                        startSpan = (float) Math.sqrt(dx * dx + dy * dy);
                        startAngle = (float) Math.atan2(dy, dx);
                    } else {
                        startTouchX = event.getX(stay);
                        startTouchY = event.getY(stay);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (item != null) {
                    host.commitItemTransform(item);
                }
                item = null;
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        return item != null;
    }

    private void anchor(MotionEvent event, int newMode) {
        host.readItemTransform(item, start);
        current.copyFrom(start);
        mode = newMode;
        if (newMode == MODE_PINCH) {
            startTouchX = (event.getX(0) + event.getX(1)) / 2f;
            startTouchY = (event.getY(0) + event.getY(1)) / 2f;
            startSpan = span(event);
            startAngle = angle(event);
        } else {
            startTouchX = event.getX();
            startTouchY = event.getY();
        }
    }

    private void move(MotionEvent event) {
        if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
            float midX = (event.getX(0) + event.getX(1)) / 2f;
            float midY = (event.getY(0) + event.getY(1)) / 2f;
            current.moveTo(start.getX() + midX - startTouchX, start.getY() + midY - startTouchY);
            if (startSpan > 0f) {
                current.scaleFrom(start, span(event) / startSpan);
            }
            current.rotateFrom(start, angle(event) - startAngle);
        } else {
            current.moveTo(start.getX() + event.getX() - startTouchX, start.getY() + event.getY() - startTouchY);
        }
        host.applyItemTransform(item, current);
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
