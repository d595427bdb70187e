package com.veltenex.app;

/**
 * The minimum height, in pixels, of views sized at start-up.
 */
public final class Bootstrap {
    public static int startupCode;

    private Bootstrap() {
    }
}
