package com.veltenex.app;

public final class DebugFlags {
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
