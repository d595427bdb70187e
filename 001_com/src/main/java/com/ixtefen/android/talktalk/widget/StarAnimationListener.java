/*
 * Makes the star background visible as its scale animation begins; it does nothing at the end or
 * on repeat.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

final class StarAnimationListener implements Animation.AnimationListener {

    final SuperGiftPopup popup;

    StarAnimationListener(SuperGiftPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Until this runs, the star background keeps the visibility set by the layout.
        popup.starBg.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
