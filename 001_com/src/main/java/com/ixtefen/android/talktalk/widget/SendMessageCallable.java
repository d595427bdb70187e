/*
 * Background half of the send: it builds a FollowUserNotifyTask from the profile id and the
 * message text, and returns its result for FollowNotifyContinuation to inspect.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowUserNotifyTask;

import java.util.concurrent.Callable;

final class SendMessageCallable implements Callable {
  final DjNotificationPopup popup;

  SendMessageCallable(DjNotificationPopup popup) {
    this.popup = popup;
  }

  public final Object call() {
    return (new FollowUserNotifyTask(popup.userData.getId(), popup.messageContent.getText()
        .toString()))
        .getResult();
  }
}
