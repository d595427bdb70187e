/*
 * Rounds LoadingDialog's progress down to sixths, so 0.99 gives floor(5.94) / 6 = 5/6 and only 1.0
 * reaches 1.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class LoadingStepInterpolator implements Interpolator {
    final LoadingDialog dialog;

    LoadingStepInterpolator(LoadingDialog loadingdialog) {
        dialog = loadingdialog;
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) Math.floor(6F * f) / 6F;
    }
}
