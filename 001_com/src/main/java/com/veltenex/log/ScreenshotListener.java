/*
 * Callback invoked for each new screenshot file reported by the folder observers.
 */
package com.veltenex.log;

public interface ScreenshotListener {
    public void onScreenshot();
}
