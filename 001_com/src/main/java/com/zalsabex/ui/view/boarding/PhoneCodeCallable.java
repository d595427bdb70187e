/*
 * Callable that returns the current account with a leading plus sign, formatted for display by
 * PhoneRegionHelper; it reads no state from the step view it holds.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.auth.AuthSender;
import com.veltenex.manager.PhoneRegionHelper;

import java.util.concurrent.Callable;

final class PhoneCodeCallable implements Callable {

    final BTRegistrationSecondStepView stepView;

    PhoneCodeCallable(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final Object call() {
        return PhoneRegionHelper.formatPhoneForDisplay("+" + AuthSender.getCurrentAccount());
    }
}
