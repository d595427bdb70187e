/*
 * Runs 400 ms after the first code is entered in MODIFY mode, clearing the dots and the digit
 * count and asking the user to repeat the code.
 */
package com.veltenex.ui.view.passcode;

import com.zalsabex.resource.StringRes;

final class ConfirmResetTask implements Runnable {
    final PasscodeView view;

    ConfirmResetTask(PasscodeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.clearDots();
        this.view.instructionView.setText(StringRes.label_passcode_confirm_new);
        this.view.enteredCount = 0;
    }
}
