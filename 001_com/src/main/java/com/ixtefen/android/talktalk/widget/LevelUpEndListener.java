/*
 * Handles the end of the level-up notification's animation. It hides the view and clears the
 * showing flag. It then shows the next queued participant and badge, if there is one, so level-ups
 * play one at a time.
 */
package com.ixtefen.android.talktalk.widget;

import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;

final class LevelUpEndListener implements Animation.AnimationListener {
  final TTLevelUpNotification notification;

  LevelUpEndListener(TTLevelUpNotification notification) {
    this.notification = notification;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    notification.setVisibility(View.INVISIBLE);
    notification.showing = false;
    if (!notification.queue.isEmpty()) {
      // Removes from the front, so the queue is first in, first out.
      Pair<Participant, BadgeInfo> next = notification.queue.remove(0);
      notification.show(next.first, next.second);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
}
