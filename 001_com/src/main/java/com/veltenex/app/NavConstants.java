package com.veltenex.app;

/**
 * "_nav" value that keeps the home screen on its current tab.
 */
public final class NavConstants {
    public static final int NAV_DEFAULT = 0;

    private NavConstants() {
    }
}
