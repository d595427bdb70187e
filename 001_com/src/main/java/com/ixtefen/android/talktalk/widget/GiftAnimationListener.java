/*
 * Second step of the super gift animation chain. It shows the gift image when the gift's scale
 * animation starts. When that animation ends, it slides the count in from the left and hands off
 * to NumAlphaAnimationListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class GiftAnimationListener implements Animation.AnimationListener {
    final SuperGiftPopup parent;

    GiftAnimationListener(SuperGiftPopup parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        parent.giftImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int width = parent.giftNum.getWidth();
        // Starts the count one full width to the left of its place; the width is read here, after
        // the view has been laid out.
        TranslateAnimation ta = new TranslateAnimation(-width, 0, 0, 0);
        ta.setDuration(1300);
        ta.setAnimationListener(new NumAlphaAnimationListener(this));
        parent.giftNum.startAnimation(ta);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
