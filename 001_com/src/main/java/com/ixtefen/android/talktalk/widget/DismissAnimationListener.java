/*
 * Last step of the super gift animation chain: when the popup's fade-out ends, it reaches the
 * popup through NumAlphaAnimationListener and GiftAnimationListener and dismisses it.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.animation.Animation;

final class DismissAnimationListener implements Animation.AnimationListener {

    final NumAlphaAnimationListener parent;

    DismissAnimationListener(NumAlphaAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        parent.parent.parent.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
