package com.veltenex.manager;

/**
 * Listener for the app's foreground and background changes.
 */
public interface LifecycleListener {
    /**
     * Called on coming to the foreground; implementations may do nothing on background.
     */
    void onForeground();

    void onBackground();
}
