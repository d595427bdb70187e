/*
 * Receives the outcome of a like request. When success is false, it adds targetX as a liked user,
 * calls dismiss on userLoader with a right fling when a loader exists and animations are
 * supported, and resets the like state with -1. When success is true, it puts the card back at its
 * home left and top margins and clears the labels, tilt and background. Both paths then refresh
 * the card and set lastUserId to -1.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.widget.FrameLayout;

import com.veltenex.device.DeviceUtil;
import com.veltenex.ui.control.LikeResultListener;

final class FlipSnapBackCallback implements LikeResultListener
{
    final BTBuddyFlipView flipView;
    int targetX;

    FlipSnapBackCallback(final BTBuddyFlipView view, int x)
    {
        flipView = view;
        targetX = x;
    }

    @Override
    public final void onResult(boolean success)
    {
        if (!success)
        {
            flipView.addLikedUser(targetX);
            if(flipView.userLoader != null && DeviceUtil.isAnimationSupported())
            {
                flipView.userLoader.dismiss(flipView.flipView, true);
            }
            flipView.resetLikeState(-1);
        }
        else
        {

            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)flipView.flipView.getLayoutParams();
            layoutParams.leftMargin = BTBuddyFlipView.leftMargin;
            layoutParams.topMargin = BTBuddyFlipView.topMargin;
            // right and bottom margin stays the same
            flipView.flipView.setLayoutParams(layoutParams);
            flipView.flipView.reset();
            flipView.flipView.moveBy(0);
            flipView.flipView.setBackgroundDrawable(null);
        }
        flipView.refreshCard(false);
        flipView.lastUserId = -1;
    }
}
