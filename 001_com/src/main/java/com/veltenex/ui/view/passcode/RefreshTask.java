/*
 * Returns the passcode view to its initial state when the delayed reset fires.
 */
package com.veltenex.ui.view.passcode;

final class RefreshTask implements Runnable {
    final PasscodeView view;

    RefreshTask(PasscodeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.resetState();
    }
}
