/*
 * Failure kinds reported through ProcessingCallback and ProcessingObserver failure methods.
 */
package com.veltenex.manager.core;

public enum ProcessingError {
    BITMAP_NULL,
    THUMBNAIL_FAIL
}
