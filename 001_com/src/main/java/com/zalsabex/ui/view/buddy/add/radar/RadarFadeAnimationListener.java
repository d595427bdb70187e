/*
 * Handles the radar fade animation: the restart view is shown as the fade starts, and the fade
 * view is hidden and has its animation cleared when it ends.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class RadarFadeAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BBRadarAnimationView radarView;

    RadarFadeAnimationListener(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE keeps the fade view's space in the layout, unlike GONE, so the views around it
        // do not shift when it disappears.
        radarView.fadeView.setVisibility(View.INVISIBLE);
        radarView.fadeView.clearAnimation();
        radarView.fadeView.requestLayout();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        radarView.restartView.setVisibility(View.VISIBLE);
    }
}
