/*
 * Lifecycle listener for the dismiss animation. It disables the card while it moves. On end or
 * cancel it re-enables the card, releases the animator's view, clears the busy flag and notifies
 * the callback.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;

final class FlipDismissListener implements Animator.AnimatorListener
{
    final FlipDismissRunnable owner;

    FlipDismissListener(final FlipDismissRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        owner.owner.flipView.setEnabled(false);
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        owner.owner.flipView.setEnabled(true);
        owner.owner.flipView = null;
        owner.owner.animating = false;
        owner.owner.callback.onDismissed();
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // Only a normal end undoes translation, rotation and alpha and calls reset, returning the
        // card to an unmoved state. A cancel leaves the card where it stopped.
        owner.owner.flipView.setTranslationX(0f);
        owner.owner.flipView.setTranslationY(0f);
        owner.owner.flipView.setRotation(0f);
        owner.owner.flipView.setAlpha(1.0f);
        owner.owner.flipView.reset();
        owner.owner.flipView.setEnabled(true);
        // The view and busy flag are released before onDismissed runs, so the callback sees the
        // animator as idle.
        owner.owner.flipView = null;
        owner.owner.animating = false;
        owner.owner.callback.onDismissed();
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
    }
}
