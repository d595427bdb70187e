/*
 * Turns smooth animation progress into six discrete steps by flooring 6 times the input and
 * dividing by 6. For example, 0.5 maps to 3/6, 0.99 maps to 5/6, and 1.0 maps to 1.
 */
package com.zalsabex.ui.view.boarding;

import android.view.animation.Interpolator;

final class SixStepInterpolator
        implements Interpolator {

    final BTSplashActivity activity;

    SixStepInterpolator(BTSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final float getInterpolation(final float input) {
        return (float) Math.floor(6 * input) / 6;
    }

}
