/*
 * Clears the ring view's animation and requests a new layout when the ring animation ends; start
 * and repeat are ignored.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

final class RadarRingAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BBRadarAnimationView radarView;

    RadarRingAnimationListener(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // Clearing the animation drops the animated transform, and requestLayout makes the ring
        // lay out again from its real properties.
        radarView.ringView.clearAnimation();
        radarView.ringView.requestLayout();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
