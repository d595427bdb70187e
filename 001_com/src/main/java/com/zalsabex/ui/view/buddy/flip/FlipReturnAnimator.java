/*
 * Animates a dragged card back to its home margins. startReturn sets the busy flag and posts a
 * FlipReturnRunnable to the main loop. FlipReturnListener then clears the flag and calls the
 * FlipReturnCallback when one is set.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.os.Build;

import com.veltenex.loop.MainLoop;
import com.veltenex.manager.LogoutPopupManager;

public final class FlipReturnAnimator
{
    BTFlipDragView dragView;
    boolean                animating = false;
    /**
     * The home position is copied from BTBuddyFlipView's static margins when this animator is
     * constructed.
     */
    int homeX                        = BTBuddyFlipView.leftMargin;
    int homeY                        = BTBuddyFlipView.topMargin;
    FlipReturnCallback callback;

    public FlipReturnAnimator(BTFlipDragView view, FlipReturnCallback returnCallback)
    {
        dragView = view;
        callback = returnCallback;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void startReturn()
    {
        // Requests made after the activity is gone, or while a return is running, are ignored.
        if (!LogoutPopupManager.isActivityAlive(dragView.getContext()) || animating)
        {
            return;
        }
        animating = true;
        dragView.clearAnimation();
        MainLoop.getInstance().post(new FlipReturnRunnable(this));
    }
}
