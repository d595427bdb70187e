/*
 * Interpolator that rounds progress down to sixths, so an animation moves in six discrete steps:
 * 0.2 gives floor(1.2)/6 = 1/6 and 0.5 gives 3/6, and only an input of 1 reaches 1.
 */
package com.veltenex.ui.base;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {
    final BBBaseActivity activity;

    StepInterpolator(BBBaseActivity activity) {
        this.activity = activity;
    }

    public final float getInterpolation(float f) {
        return (float) Math.floor(f * 6.0F) / 6.0F;
    }
}
