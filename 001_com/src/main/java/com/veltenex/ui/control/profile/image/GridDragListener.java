package com.veltenex.ui.control.profile.image;

/**
 * Told by BBAbstractDraggableGridView about a drag: whether a slot may start one, when the add
 * button goes back to the end, and which item moved where.
 */
public interface GridDragListener {

    boolean canStartDrag(int slot);

    void moveAddButtonToEnd();

    void onItemMoved(int position, int index);
}
