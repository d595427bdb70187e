package com.zalsabex.ui.view.settings.about;

/**
 * The three gestures that MultiTouchGestureDetector reports to its listeners.
 */
public enum GestureType {
    TWO_FINGER_TAP,
    THREE_FINGER_LONG_PRESS,
    SINGLE_FINGER_TAPS
}
