package com.veltenex.ui.base;

/**
 * What a view hosts (a list controller, an adapter): the view calls onHostFree once when it is
 * destroyed, so the hosted part can release its data.
 */
public interface HostCallback {
    void onHostFree();
}
