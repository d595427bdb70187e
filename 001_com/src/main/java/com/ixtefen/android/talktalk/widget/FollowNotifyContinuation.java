/*
 * Runs on the UI thread after the follower-notify request and turns its response into quota state
 * and events.
 */
package com.ixtefen.android.talktalk.widget;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

final class FollowNotifyContinuation implements bolts.Continuation {
  final DjNotificationPopup popup;

  FollowNotifyContinuation(DjNotificationPopup popup) {
    this.popup = popup;
  }

  public final Object then(bolts.Task task) {
    FollowUserNotifyResponse response = (FollowUserNotifyResponse) task.getResult();
    // A null result, as a faulted task gives, produces no event and no quota change.
    if (response != null) {
      Logger.info(response.toString());
      // Res 0 counts as success. The push time is stored in whole seconds (for example 1000500 ms
      // becomes 1000) and EVENT_NOTIFY_FOLLOWER_FINISHED is posted. Any other code, or no code,
      // logs an error and posts the not-ready event.
      if (response.Res != null && response.Res == 0) {
        popup.pushQuota.setPushButtonTime((int) (System.currentTimeMillis() / 1000));
        Event2 finishedEvent = new Event2("EVENT_NOTIFY_FOLLOWER_FINISHED");
        EventBus2.post(finishedEvent);
      } else {
        Logger.error("server returned error " + response.toString());
        popup.notifyNotReady();
      }
    }
    return null;
  }
}
