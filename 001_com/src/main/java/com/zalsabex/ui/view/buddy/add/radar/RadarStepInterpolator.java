/*
 * Turns animation progress into discrete steps instead of a smooth curve, so any animation using
 * it advances in small jumps.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

final class RadarStepInterpolator implements Interpolator
{
    final BBRadarAnimationView radarView;

    RadarStepInterpolator(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    // quantizes the progress into steps of 1/1024
    public final float getInterpolation(float value)
    {
        // For example, 0.5004 times 1024 is 512.41, which floors to 512 and returns exactly 0.5;
        // an input of 1.0 returns 1.0.
        return ((float)Math.floor(value * 1024D)) / 1024F;
    }
}
