/*
 * Timeout action for the Facebook login wait: run hides the registration view's overlay and shows
 * a no-response toast. The byte parameter of the package-visible constructor is ignored; it only
 * gives other classes a way to reach the private constructor.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.ResourceUtil;

final class FacebookTimeoutRunnable
        implements Runnable {

    final BTRegistrationThirdStepView owner;

    private FacebookTimeoutRunnable(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    FacebookTimeoutRunnable(final BTRegistrationThirdStepView view, final byte ignored) {
        this(view);
    }

    @Override
    public final void run() {
        owner._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.facebook_no_response));
    }

}
