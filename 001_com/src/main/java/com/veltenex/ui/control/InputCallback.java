/*
 * Result of an input popup: onFinish gets the entered text, onCancel gets nothing.
 */
package com.veltenex.ui.control;

public abstract interface InputCallback {
    public abstract void onFinish(String value);

    public abstract void onCancel();
}
