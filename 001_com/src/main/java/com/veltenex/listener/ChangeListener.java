package com.veltenex.listener;

/**
 * Listener of a string-keyed EventCenter notification; fire gets the object posted with it.
 */
public interface ChangeListener {

    void fire(Object data);
}
