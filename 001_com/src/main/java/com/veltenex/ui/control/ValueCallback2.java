/*
 * Single-method callback that receives one value of any type.
 */
package com.veltenex.ui.control;

public interface ValueCallback2 {

    public abstract void onValue(Object obj);
}
