/*
 * Counter for the gift notification. While quantityStart has not passed quantityEnd, each run
 * shows the next quantity with a shrink pulse and holds off the auto-hide. Once the count has
 * caught up, it schedules a hide one time. quantityEnd is refreshed from the combo count on every
 * run, and then dismissTask is posted.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;

final class MobileGiftCountRunnable implements Runnable {
  final TTMobileGiftNotification notification;
  final LevelItem gift;

  MobileGiftCountRunnable(TTMobileGiftNotification notification, LevelItem gift) {
    this.notification = notification;
    this.gift = gift;
  }

  @Override
  public final void run() {
    int delay;
    // For example, start 3 and end 4 show x3, then x4 550 ms later, and after that the runs come
    // every 100 ms.
    if (notification.quantityStart <= notification.quantityEnd) {
      notification.quantityText.setText("x" + notification.quantityStart);
      notification.shrinkAnimator.start();
      ++notification.quantityStart;
      if (notification.callback != null) {
        notification.callback.cancelHide();
        notification.pending = false;
      }
      delay = 550;
    } else {
      // pending stops scheduleHide from being called on every 100 ms run; a new count cancels the
      // hide and clears the flag.
      if (notification.callback != null && !notification.pending) {
        notification.callback.scheduleHide();
        notification.pending = true;
      }
      delay = 100;
    }

    notification.quantityEnd = ((ComboMessage) gift).getCount();
    notification.handler.postDelayed(notification.dismissTask, delay);
  }
}
