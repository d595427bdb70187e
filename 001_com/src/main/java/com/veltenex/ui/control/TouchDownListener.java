package com.veltenex.ui.control;

/**
 * Told when a finger goes down on the pull-to-refresh list, before the list handles the touch.
 */
public interface TouchDownListener {

    void onTouchDown();
}
