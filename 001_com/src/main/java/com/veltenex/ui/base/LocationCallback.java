package com.veltenex.ui.base;

/**
 * Receives a picked location (or a doodle) as an activity result, or from the buzz location
 * item: run(resultCode, data).
 */
public interface LocationCallback extends ResultCallback {
}
