package com.veltenex.sound;

/**
 * Holds the one tone player the call screens share, so a tone started by one state change can be
 * stopped by the next.
 */
public final class PlaySoundHandler {

    private static final PlaySoundHandler instance = new PlaySoundHandler();

    public final CallTonePlayer player = new CallTonePlayer();

    private PlaySoundHandler() {
    }

    public static PlaySoundHandler getInstance() {
        return instance;
    }
}
