/*
 * Applies each frame of a dismissal: it fades the card from opaque to transparent and moves it by
 * shifting its left margin.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipDismissUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final FlipDismissRunnable owner;
    /**
     * Horizontal offset already added to leftMargin. Only the change since the last frame is
     * applied, so the card's starting margin stays the base.
     */
    private int appliedOffsetX;

    FlipDismissUpdateListener(final FlipDismissRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        final float elapsedRatio = animation.getAnimatedFraction();
        owner.owner.flipView.setAlpha(1.0f - elapsedRatio);
        Point value = (Point)animation.getAnimatedValue();
        if(value != null)
        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)owner.owner.flipView.getLayoutParams();
            int leftMargin = layoutParams.leftMargin;
            // Example: from leftMargin 40, frames at x = -100 and then -250 set the margin to -60
            // and then -210.
            layoutParams.leftMargin = leftMargin - appliedOffsetX + value.x;
            appliedOffsetX = value.x;
            // The negative right margin of one avatar size lets the card run past the parent's
            // right side instead of being squeezed.
            layoutParams.rightMargin = -BTBuddyFlipView.avatarSize;
            owner.owner.flipView.setLayoutParams(layoutParams);
        }
    }
}
