package com.veltenex.ui.control;

/**
 * The confirm box's callback, under the name the bar, club and game screens use.
 */
public interface ConfirmBoxListener extends ConfirmBoxCallback {
}
