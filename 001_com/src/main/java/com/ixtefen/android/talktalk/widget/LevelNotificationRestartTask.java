/*
 * Delayed task that starts the notification's hide animation; the start listener posts it 3000 ms
 * after its own animation ends.
 */
package com.ixtefen.android.talktalk.widget;

final class LevelNotificationRestartTask implements Runnable {
  final LevelNotificationStartListener listener;

  LevelNotificationRestartTask(LevelNotificationStartListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.notification.startAnimation(listener.notification.hideAnimation);
  }
}
