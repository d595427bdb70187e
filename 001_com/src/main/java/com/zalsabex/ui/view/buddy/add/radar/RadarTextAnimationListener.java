/*
 * Loops the radar text animation. The text is shown when the animation starts; when it ends, the
 * animation is cleared and a RadarTextStartTask is scheduled to restart the same animation set one
 * second later.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.veltenex.loop.LoopScheduler;
import com.ixtefen.android.widget.BTextView;

final class RadarTextAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final AnimationSet animationSet;
    final BBRadarAnimationView radarView;
    final BTextView textView;

    RadarTextAnimationListener(BBRadarAnimationView bbradaranimationview, BTextView btextview, AnimationSet animationset)
    {
        radarView = bbradaranimationview;
        textView = btextview;
        animationSet = animationset;
    }

    public final void onAnimationEnd(Animation animation)
    {
        textView.clearAnimation();
        textView.requestLayout();
        // Each end schedules the next start, so the text keeps animating in a cycle with a 1000 ms
        // pause between runs.
        LoopScheduler.getInstance().postDelayed(new RadarTextStartTask(this), 1000);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        textView.setVisibility(View.VISIBLE);
    }
}
