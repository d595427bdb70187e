package com.zalsabex.ui.view.boarding.welcome;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shows the swipe hints of a welcome page and moves the hint image to the left and back, over and
 * over, until the page is hidden.
 */
final class SwipeHintTask implements Runnable {
    final WelcomeViewWhisperPage page;

    SwipeHintTask(WelcomeViewWhisperPage p) {
        page = p;
    }

    @Override
    public final void run() {
        page.swipeTextHint.setVisibility(View.VISIBLE);
        page.swipeHint.setVisibility(View.VISIBLE);
        TranslateAnimation swipe = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        swipe.setDuration(800);
        swipe.setRepeatCount(Animation.INFINITE);
        swipe.setRepeatMode(Animation.REVERSE);
        page.swipeHint.startAnimation(swipe);
    }
}
