/*
 * Runnable that shows the soft keyboard on the first registration step's phone number field each
 * time it runs.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.KeyboardUtils;

final class HideKeyboardRunnable implements Runnable {

    final BTRegistrationFirstStepView stepView;

    HideKeyboardRunnable(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void run() {
        KeyboardUtils.showSoftInput(this.stepView.phoneNumberField);
    }
}
