package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class IndicatorStepInterpolator implements Interpolator {
    final BBLoadingIndicator indicator;

    IndicatorStepInterpolator(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final float getInterpolation(float x) {
        // Rounds progress down to sixths, so 0.6 gives floor(3.6) / 6 = 0.5 and only 1.0 reaches
        // 1.
        return ((float) Math.floor(x * 6.0F)) / 6.0F;
    }
}
