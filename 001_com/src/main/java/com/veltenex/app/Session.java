package com.veltenex.app;

/**
 * The signed-in user's id, null while nobody is signed in.
 */
public final class Session {
    public static Integer userId;

    private Session() {
    }
}
