package com.veltenex.app;

/**
 * The user id of a registration the server asks to finish (command 4).
 */
public final class AppState {
    public static int counter;

    private AppState() {
    }
}
