package com.veltenex.app;

/**
 * The signed-in user's id, 0 while nobody is signed in.
 */
public final class BuildConfig {
    public static int USER_ID;

    private BuildConfig() {
    }
}
