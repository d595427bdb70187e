/*
 * Callback registered per request code through HostView; it receives an int and an object.
 */
package com.veltenex.ui.base;

public interface ResultCallback {
    public void run(int i, Object obj);
}
