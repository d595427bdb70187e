package com.veltenex.app;

public final class DebugConfig {
    public static final boolean DEV_DEBUG_MODE = false;

    private DebugConfig() {
    }
}
