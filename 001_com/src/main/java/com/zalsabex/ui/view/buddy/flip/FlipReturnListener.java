/*
 * Listener for the return animation. It disables the card while it moves. On end or cancel it
 * re-enables the card, clears the busy flag and calls the callback when one is set.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;

final class FlipReturnListener implements Animator.AnimatorListener
{
    final FlipReturnRunnable owner;

    FlipReturnListener(FlipReturnRunnable flipReturnRunnable)
    {
        owner = flipReturnRunnable;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        owner.owner.dragView.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // On a normal end, reset followed by moveBy(0) leaves both labels at alpha 0 and removes
        // any tilt. A cancel skips this.
        owner.owner.dragView.reset();
        owner.owner.dragView.moveBy(0);
        owner.owner.dragView.setEnabled(true);
        owner.owner.animating = false;
        if (owner.owner.callback != null)
            owner.owner.callback.onReturned();
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        owner.owner.dragView.setEnabled(true);
        owner.owner.animating = false;
        if (owner.owner.callback != null)
            owner.owner.callback.onReturned();
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
    }
}
