/*
 * Ends the tooltip fade started by FadeOutRunnable. When the animation finishes, it sets the
 * panel's tooltip view to GONE so the fully transparent view stops taking layout space. It skips
 * this when the panel's tooltipView is null.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    final FadeOutRunnable runnable;

    FadeOutAnimationListener(FadeOutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.runnable.panel.tooltipView != null) {
            this.runnable.panel.tooltipView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
