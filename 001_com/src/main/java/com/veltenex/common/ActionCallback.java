package com.veltenex.common;

/**
 * An action to take once something it waits for (such as a sign-in) is done: run() starts it.
 */
public abstract class ActionCallback implements Runnable {

    protected abstract void start();

    @Override
    public final void run() {
        start();
    }
}
