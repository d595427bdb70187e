/*
 * Shows the soft keyboard for a view of the second registration step as soon as that view gains
 * focus; losing focus does nothing here.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

final class FocusKeyboardListener implements View.OnFocusChangeListener {

    final BTRegistrationSecondStepView stepView;

    FocusKeyboardListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            KeyboardUtils.showSoftInput(view);
        }
    }
}
