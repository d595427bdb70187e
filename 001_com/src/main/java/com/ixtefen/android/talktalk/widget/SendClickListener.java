/*
 * Send button handler: it hides the keyboard, then either reports the quota as not ready or starts
 * the background follower notification. That notification continues with FollowNotifyContinuation
 * on the UI thread.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
  final DjNotificationPopup popup;

  SendClickListener(DjNotificationPopup popup) {
    this.popup = popup;
  }

  public final void onClick(View view) {
    popup.hideKeyboard();

    if (!popup.pushQuota.shouldNotify()) {
      popup.notifyNotReady();
    } else {
      bolts.Task.callInBackground(new SendMessageCallable(popup)).continueWith(new FollowNotifyContinuation
          (popup), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    // Dismissal happens in both branches and does not wait for the request, whose outcome arrives
    // later as events.
    popup.dismiss();
  }
}
