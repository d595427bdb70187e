/*
 * Callable that prefixes the current account with a plus sign and returns it formatted for
 * display; for the same account it returns the same value as PhoneCodeCallable.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.auth.AuthSender;
import com.veltenex.manager.PhoneRegionHelper;

import java.util.concurrent.Callable;

final class PhoneVerificationCallable implements Callable {

    final BTRegistrationSecondStepView stepView;

    PhoneVerificationCallable(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final Object call() {
        return PhoneRegionHelper.formatPhoneForDisplay("+" + AuthSender.getCurrentAccount());
    }
}
