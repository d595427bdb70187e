/*
 * Listener that makes the notification visible and marks it as showing when the animation starts.
 * When the animation ends, it posts the hide animation 3000 ms later.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

final class LevelNotificationStartListener implements Animation.AnimationListener {
  final TTLevelNotification notification;

  LevelNotificationStartListener(TTLevelNotification notification) {
    this.notification = notification;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    // Visibility is set at the start so the animation is seen instead of playing on a hidden view.
    notification.setVisibility(View.VISIBLE);
    notification.showing = true;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    notification.postDelayed(new LevelNotificationRestartTask(this), 3000L);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
}
