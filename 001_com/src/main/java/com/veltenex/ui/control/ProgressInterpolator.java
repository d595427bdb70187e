/*
 * Quantizes animation progress into equal jumps: with 4 steps, input 0.6 gives floor(2.4)/4 = 0.5.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class ProgressInterpolator implements Interpolator {

    final BBProgressView progressView;
    final int steps;
    
    ProgressInterpolator(BBProgressView view, int steps) {
        progressView = view;
        this.steps = steps;
    }
    
    @Override
    public final float getInterpolation(float i) {
        return (float) Math.floor(steps * i) / steps;
    }
}
