/*
 * Callback that NotificationCenter calls with the object passed to fire.
 */
package com.veltenex.notify;

public interface Listener {

    void fire(Object data);
}
