/*
 * Starts the fling-off animation for a card. dismiss stores the view and direction, sets the busy
 * flag and posts a FlipDismissRunnable to the main loop. FlipDismissListener later clears the flag
 * and calls the FlipDismissCallback.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.os.Build;

import com.veltenex.loop.MainLoop;
import com.veltenex.manager.LogoutPopupManager;

public final class FlipDismissAnimator
{
    BTFlipDragView          flipView;
    boolean                 flingRight;
    boolean                 animating = false;
    FlipDismissCallback callback;

    public FlipDismissAnimator(FlipDismissCallback callback)
    {
        this.callback = callback;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public final void dismiss(final BTFlipDragView view, final boolean flingRight)
    {
        // Calls made while a dismissal runs, or after the activity is no longer alive, are
        // dropped, so only one card is flung at a time.
        if (LogoutPopupManager.isActivityAlive(view.getContext()) && !animating)
        {
            this.flipView = view;
            this.flingRight = flingRight;
            animating = true;
            view.clearAnimation();
            MainLoop.getInstance().post(new FlipDismissRunnable(this));
        }
    }
}
