package com.veltenex.log;

/**
 * A callback with no arguments and no result.
 */
public interface SimpleCallback {
    void onCallback();
}
