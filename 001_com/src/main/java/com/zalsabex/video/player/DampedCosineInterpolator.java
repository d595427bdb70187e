/*
 * Easing curve 1 − e^(−t/0.5)·cos(5t) for Android animations.
 */
package com.zalsabex.video.player;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {

    private double decay = 1.0;
    private double frequency = 10.0;

    // The curve is fixed; the arguments are not used.
    public DampedCosineInterpolator(double decay, double frequency)
    {
        this.decay = 0.5;
        this.frequency = 5.0;
    }

    @Override
    public final float getInterpolation(float input) {
        // t=0 gives 0; near t≈0.63 the cosine reaches −1 and the value overshoots to about 1.28;
        // t=1 ends at about 0.96, not exactly 1.
        return (float) ((double) -1 * Math.pow(Math.E, (double) (-input) / decay) * Math.cos(frequency * (double) input) + 1.0);
    }
}
