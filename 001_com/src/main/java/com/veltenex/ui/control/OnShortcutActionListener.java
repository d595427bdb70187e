package com.veltenex.ui.control;

/**
 * Runs when the user taps the screenshot shortcut's thumbnail.
 */
public interface OnShortcutActionListener {

    void onAction();
}
