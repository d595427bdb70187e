package com.veltenex.ui.view.passcode;

/**
 * What the passcode screen is opened for: setting or changing the passcode, or unlocking the app.
 * Passed to BTPasscodeActivity as a serializable intent extra.
 */
public enum PasscodeViewMode {
    MODIFY,
    VERIFY
}
