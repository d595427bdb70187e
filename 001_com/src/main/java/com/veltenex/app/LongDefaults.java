package com.veltenex.app;

/**
 * The icon id of the default (unset) avatar.
 */
public final class LongDefaults {
    public static final Long defaultLevel = Long.valueOf(0L);

    private LongDefaults() {
    }
}
