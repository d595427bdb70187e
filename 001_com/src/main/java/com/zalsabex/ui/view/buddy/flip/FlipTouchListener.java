package com.zalsabex.ui.view.buddy.flip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.veltenex.log.Dimens;
import com.veltenex.manager.UiPreferences;

/**
 * Drags the card with the finger. Let go more than flingDistance to the right, the user is liked
 * (through the like dialog the first time); to the left, rejected; otherwise the card returns home.
 */
final class FlipTouchListener implements View.OnTouchListener
{
    final BTBuddyFlipView flipView;
    private float downX;
    private float downY;
    private boolean dragging = false;

    FlipTouchListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // No drag without a card or while a button action is pending.
                dragging = flipView.currentUserId != -1 && !flipView.hasPendingAction;
                if (!dragging)
                {
                    return false;
                }
                downX = event.getRawX();
                downY = event.getRawY();
                flipView.getCachedView();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            {
                if (!dragging)
                {
                    return false;
                }
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = BTBuddyFlipView.leftMargin + dx;
                layoutParams.topMargin = BTBuddyFlipView.topMargin + dy;
                // Negative right and bottom margins keep the card from shrinking at the edges.
                layoutParams.rightMargin = -BTBuddyFlipView.avatarSize;
                layoutParams.bottomMargin = -BTBuddyFlipView.avatarSize;
                view.setLayoutParams(layoutParams);
                flipView.flipView.moveBy(dx);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                if (!dragging)
                {
                    return false;
                }
                dragging = false;
                int dx = (int) (event.getRawX() - downX);
                int userId = flipView.currentUserId;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dx > Dimens.flingDistance)
                {
                    if (UiPreferences.getInstance()._getBoolean("flip_like_confirm", true))
                    {
                        // The dialog's callback flings the card or snaps it back.
                        flipView.showLikeConfirm(userId);
                    }
                    else
                    {
                        flipView.lastUserId = userId;
                        flipView.actionListener.run();
                    }
                }
                else if (event.getActionMasked() == MotionEvent.ACTION_UP && dx < -Dimens.flingDistance && flipView.swipeRunnable != null)
                {
                    flipView.lastUserId = userId;
                    flipView.swipeRunnable.run();
                }
                else if (flipView.flipAnimator != null)
                {
                    flipView.flipAnimator.startReturn();
                }
                return true;
            }
            default:
                return dragging;
        }
    }
}
