package com.veltenex.ui.view.doodle;

/**
 * A transform being worked on by a gesture: position, a uniform scale, per-axis scales and a
 * rotation in radians. Which parts a gesture may change is set with setPositionAndScale.
 */
public class DoodleTransformSource {
    private float x;
    private float y;
    private float scale = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;
    private boolean updateScale;
    private boolean updateScaleXY;
    private boolean updateRotation;

    public void setPositionAndScale(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
            float scaleX, float scaleY, boolean updateRotation, float rotation) {
        this.x = x;
        this.y = y;
        this.updateScale = updateScale;
        this.scale = scale == 0f ? 1f : scale;
        this.updateScaleXY = updateScaleXY;
        this.scaleX = scaleX == 0f ? 1f : scaleX;
        this.scaleY = scaleY == 0f ? 1f : scaleY;
        this.updateRotation = updateRotation;
        this.rotation = rotation;
    }

    void copyFrom(DoodleTransformSource other) {
        setPositionAndScale(other.x, other.y, other.updateScale, other.scale, other.updateScaleXY, other.scaleX,
                other.scaleY, other.updateRotation, other.rotation);
    }

    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Scales by factor from the given start values, on the parts this transform may change. */
    void scaleFrom(DoodleTransformSource start, float factor) {
        if (updateScale) {
            scale = start.scale * factor;
        }
        if (updateScaleXY) {
            scaleX = start.scaleX * factor;
            scaleY = start.scaleY * factor;
        }
    }

    void rotateFrom(DoodleTransformSource start, float angle) {
        if (updateRotation) {
            rotation = start.rotation + angle;
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }
}
