/*
 * Closes the passcode activity once the delay set in finishWithDelay has passed.
 */
package com.veltenex.ui.view.passcode;

final class FinishTask implements Runnable {
    final PasscodeView view;

    FinishTask(PasscodeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.activity.finish();
    }
}
