package com.veltenex;

/** Told every second how many seconds a whisper timer has left. */
public interface TimerCallback {
    void onTimeTick(int timeLeft);
}
