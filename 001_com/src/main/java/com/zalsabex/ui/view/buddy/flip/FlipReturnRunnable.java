/*
 * Builds the return animation on the main loop. It animates a point from the card's current left
 * and top margins to the animator's home position, using PointPairEvaluator so that each frame is
 * an absolute position.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipReturnRunnable implements Runnable
{
    final FlipReturnAnimator owner;

    FlipReturnRunnable(final FlipReturnAnimator o)
    {
        owner = o;
    }

    @Override
    public final void run()
    {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.dragView
                .getLayoutParams();
        Point start = new Point(layoutParams.leftMargin, layoutParams.topMargin);
        Point end = new Point(owner.homeX, owner.homeY);
        ValueAnimator animator = ValueAnimator.ofObject(new PointPairEvaluator(), start, end);
        animator.setStartDelay(0L);
        // The duration in milliseconds equals the horizontal distance in pixels. A card 300 pixels
        // from home returns in 300 ms, and one already at home gets a duration of 0.
        animator.setDuration(Math.abs(owner.homeX - layoutParams.leftMargin));
        animator.addListener(new FlipReturnListener(this));
        animator.addUpdateListener(new FlipReturnUpdateListener(this));
        animator.start();
    }
}
