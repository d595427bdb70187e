/*
 * Moves the card on each return frame by writing the animated point into its left and top margins.
 * It then passes the remaining horizontal distance from home to moveBy, so the label fade and tilt
 * shrink as the card comes back.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipReturnUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final FlipReturnRunnable owner;

    FlipReturnUpdateListener(FlipReturnRunnable flipReturnRunnable)
    {
        owner = flipReturnRunnable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        Point value = (Point) animation.getAnimatedValue();
        if (value != null)
        {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) owner.owner.dragView
                    .getLayoutParams();
            layoutParams.leftMargin = value.x;
            layoutParams.rightMargin = -BTBuddyFlipView.avatarSize;
            layoutParams.topMargin = value.y;
            // Negative right and bottom margins of one avatar size let the card extend past the
            // parent instead of being squeezed.
            layoutParams.bottomMargin = -BTBuddyFlipView.avatarSize;
            owner.owner.dragView.setLayoutParams(layoutParams);
            // Example: with homeX 40 and a frame at x = 220, moveBy receives 180.
            owner.owner.dragView.moveBy(value.x - owner.owner.homeX);
        }
    }
}
