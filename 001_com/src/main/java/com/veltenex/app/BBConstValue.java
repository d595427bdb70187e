package com.veltenex.app;

/**
 * The signed-in user's id, null while nobody is signed in.
 */
public final class BBConstValue {
    public static Integer LOGIN_USER_ID;

    private BBConstValue() {
    }
}
