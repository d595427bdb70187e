/*
 * Holds nothing; the public constructor ignores its byte argument.
 */
package com.zalsabex.video.player;

public final class PlayerConstants {
    private PlayerConstants() { }

    public PlayerConstants(byte marker) {
        this();
    }
}
