/*
 * Listener for the level-up notification's animation. At the start it makes the view visible and
 * marks it as showing. At the end it starts the notification's animator, sets a 100 ms start delay
 * on it and begins the stepped animation at step 0.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

final class LevelUpStartListener implements Animation.AnimationListener {
  final TTLevelUpNotification notification;

  LevelUpStartListener(TTLevelUpNotification notification) {
    this.notification = notification;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    notification.setVisibility(View.VISIBLE);
    notification.showing = true;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    notification.animator.start();
    notification.animator.setStartDelay(100L);
    notification.animateStep(0);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
}
