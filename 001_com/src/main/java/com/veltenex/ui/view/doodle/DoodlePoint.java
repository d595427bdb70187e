package com.veltenex.ui.view.doodle;

/**
 * A touch point in the doodle canvas's coordinates.
 */
public class DoodlePoint {
    private final float x;
    private final float y;

    public DoodlePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
