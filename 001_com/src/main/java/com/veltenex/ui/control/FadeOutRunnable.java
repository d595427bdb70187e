/*
 * Fades the chat menu panel's tooltip from opaque to transparent over 500 ms on an accelerating
 * curve. It attaches FadeOutAnimationListener so that the view is hidden once the fade ends.
 */
package com.veltenex.ui.control;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

final class FadeOutRunnable implements Runnable {
    final BBChatMenuPanel panel;

    FadeOutRunnable(BBChatMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(500L);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new FadeOutAnimationListener(this));
        // Requires the panel's tooltipView to be set when the runnable runs.
        this.panel.tooltipView.startAnimation(anim);
    }
}
