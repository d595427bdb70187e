/*
 * Runs on the main loop to build and start the fling-off animation. It works out how far the card
 * must travel horizontally to end one avatar size past the screen edge. It then animates a point
 * from zero to that distance with acceleration, leaving FlipDismissUpdateListener and
 * FlipDismissListener to apply the motion and finish it.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.animation.AccelerateInterpolator;

import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.DensityUtil;

final class FlipDismissRunnable implements Runnable
{
    final FlipDismissAnimator owner;

    FlipDismissRunnable(final FlipDismissAnimator o)
    {
        owner = o;
    }

    @Override
    public final void run()
    {
        // Flinging right runs from the card's right edge to screenWidth + avatarSize. Flinging
        // left runs from its left edge to -avatarSize.
        int startX = owner.flingRight ? owner.flipView.getRight() : owner.flipView.getLeft();
        int endX = owner.flingRight ? AppConfig.screenWidth + BTBuddyFlipView.avatarSize : -BTBuddyFlipView.avatarSize;
        owner.flipView.setScaleX(1f);
        owner.flipView.setScaleY(1f);
        owner.flipView.setAlpha(1f);
        Point start = new Point(0, 0);
        Point end = new Point(endX - startX, 0);
        ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(), start, end);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(0L);
        // The duration in milliseconds is the travel distance in dp with its sign dropped, so
        // every throw moves at the same speed whatever its length or direction.
        animator.setDuration(Math.abs(DensityUtil.getInstance().pxToDp((float) (endX - startX))));
        animator.addListener(new FlipDismissListener(this));
        animator.addUpdateListener(new FlipDismissUpdateListener(this));
        animator.start();
    }
}
