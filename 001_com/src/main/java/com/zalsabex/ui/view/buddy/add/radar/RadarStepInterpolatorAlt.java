/*
 * Gives an animation stepped progress from a floor-based formula that is the same as
 * RadarStepInterpolator.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

final class RadarStepInterpolatorAlt implements Interpolator
{
    final BBRadarAnimationView radarView;

    RadarStepInterpolatorAlt(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    // quantizes the progress into steps of 1/1024
    public final float getInterpolation(float value)
    {
        // For example, 0.9999 times 1024 is 1023.9, which floors to 1023 and returns about
        // 0.99902, so the final step is reached only at 1.0.
        return ((float)Math.floor(value * 1024D)) / 1024F;
    }
}
