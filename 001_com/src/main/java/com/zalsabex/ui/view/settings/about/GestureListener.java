package com.zalsabex.ui.view.settings.about;

/**
 * Callback that MultiTouchGestureDetector calls with each GestureType it recognizes.
 */
public interface GestureListener {
    void onGesture(GestureType gesture);
}
