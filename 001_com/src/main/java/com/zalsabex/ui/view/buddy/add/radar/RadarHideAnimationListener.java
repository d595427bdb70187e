/*
 * Removes the radar ring view when its hide animation finishes, by setting it to GONE and clearing
 * its animation.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class RadarHideAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final BBRadarAnimationView radarView;

    RadarHideAnimationListener(BBRadarAnimationView bbradaranimationview)
    {
        radarView = bbradaranimationview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // GONE also frees the ring's layout space; the animation is cleared afterwards so the ring
        // does not keep its last animated transform.
        radarView.ringView.setVisibility(View.GONE);
        radarView.ringView.clearAnimation();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
