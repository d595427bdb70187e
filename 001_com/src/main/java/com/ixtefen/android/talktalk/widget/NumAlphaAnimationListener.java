/*
 * Third step of the super gift animation chain. It shows the count while it slides in, then fades
 * the popup content from full to one-tenth opacity over 500 ms, and hands the end to
 * DismissAnimationListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class NumAlphaAnimationListener implements Animation.AnimationListener {
    final GiftAnimationListener parent;

    NumAlphaAnimationListener(GiftAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        parent.parent.giftNum.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.1f);
        aa.setDuration(500);
        aa.setAnimationListener(new DismissAnimationListener(this));
        parent.parent.contentView.startAnimation(aa);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
