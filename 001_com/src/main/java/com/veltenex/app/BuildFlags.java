package com.veltenex.app;

public final class BuildFlags {
    public static boolean useDevServer = false;

    private BuildFlags() {
    }
}
