package com.veltenex.ui.view.doodle;

/**
 * An item on a doodle canvas that gestures can pick, move, scale and rotate.
 */
public interface DoodleItem {
    boolean hitTest(float x, float y);

    boolean hitTestHandle(float x, float y);

    DoodleTransform getAnchor();

    String getLabel();

    int getType();

    boolean isEditable();

    float getX();

    float getY();

    float getScaleX();

    float getScaleY();

    float getRotation();

    void setVisible(boolean visible);

    /** Applies the transform, on the parts flags allow; true when the item took it. */
    boolean applyTransform(DoodleTransformSource source, int flags);
}
