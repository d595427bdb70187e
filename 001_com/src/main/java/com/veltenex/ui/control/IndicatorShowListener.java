/*
 * Counterpart of the hide listener. It makes BBLoadingIndicator's loading view visible when the
 * show animation starts, so the animation is seen from its first frame. The end and repeat
 * callbacks do nothing.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;

final class IndicatorShowListener implements android.view.animation.Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    IndicatorShowListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        indicator.loadingView.setVisibility(View.VISIBLE);
    }
}
