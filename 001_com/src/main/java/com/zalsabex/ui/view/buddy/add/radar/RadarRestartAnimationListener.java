/*
 * Handles the radar restart view's animation: the view is made visible at the start, and at the
 * end the animation is cleared and the restart button gets its click listener.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class RadarRestartAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BBRadarAnimationView radarView;

    RadarRestartAnimationListener(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        radarView.restartView.clearAnimation();
        radarView.restartView.requestLayout();
        // The listener is attached only when the animation ends, so tapping the button during the
        // animation posts no restart.
        radarView.restartButton.setOnClickListener(new RadarRestartClickListener(this));
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        radarView.restartView.setVisibility(View.VISIBLE);
    }
}
