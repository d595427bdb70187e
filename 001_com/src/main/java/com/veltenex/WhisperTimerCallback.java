package com.veltenex;

/** Told when the whisper timer under this key has run out. */
public interface WhisperTimerCallback {
    void onTimerExpired(String key);
}
