package com.veltenex;

/**
 * Told when a view with the given name has been closed.
 */
public interface ViewCloseListener {
    void onViewClosed(String viewName);
}
