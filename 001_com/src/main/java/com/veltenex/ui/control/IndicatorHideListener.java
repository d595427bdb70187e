/*
 * Listener for BBLoadingIndicator's hide animation. It makes the loading view invisible only when
 * the animation ends, so the view stays on screen while the animation plays. The start and repeat
 * callbacks do nothing.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;

final class IndicatorHideListener implements android.view.animation.Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    IndicatorHideListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        indicator.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
