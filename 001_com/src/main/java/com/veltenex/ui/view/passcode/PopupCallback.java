/*
 * Handles the button of the warning box shown after repeated wrong codes by resetting
 * LogoutManager's state, whichever button value is passed in.
 */
package com.veltenex.ui.view.passcode;

import com.veltenex.manager.LogoutManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class PopupCallback implements ConfirmBoxCallback {
    final PasscodeView view;

    PopupCallback(PasscodeView view) {
        this.view = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean val) {
        LogoutManager.resetState();
    }
}
