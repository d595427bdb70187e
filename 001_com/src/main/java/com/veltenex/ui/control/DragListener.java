/*
 * Callbacks for a drag that reaches an edge or stays in the middle.
 */
package com.veltenex.ui.control;

public interface DragListener {
    void onDragReachedEdge();

    void onDragInMiddle();
}
