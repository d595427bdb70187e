/*
 * Five photo shapes; OrientationIndexMap gives each one a switch case number.
 */
package com.veltenex.manager.core;

public enum PhotoShape {
    SQUARE,
    LANDSCAPE,
    PORTRAIT,
    LONG_LANDSCAPE,
    LONG_PORTRAIT
}
