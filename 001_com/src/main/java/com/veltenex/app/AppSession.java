package com.veltenex.app;

/**
 * The signed-in user's id, 0 while nobody is signed in.
 */
public final class AppSession {
    public static int userId;

    private AppSession() {
    }
}
