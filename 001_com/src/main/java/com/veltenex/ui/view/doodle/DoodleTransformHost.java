package com.veltenex.ui.view.doodle;

/**
 * The canvas a DoodleGestureHelper works for: it finds the item under a touch, reads an item's
 * transform, applies a changed one, and is told when a gesture on an item ends.
 */
public interface DoodleTransformHost {
    DoodleItem findItemAt(DoodlePoint point);

    void readItemTransform(DoodleItem item, DoodleTransformSource out);

    boolean applyItemTransform(DoodleItem item, DoodleTransformSource source);

    void commitItemTransform(DoodleItem item);
}
