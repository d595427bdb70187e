/*
 * Starts a permission check for the Integer index in an event. It keeps the index and a new
 * request id on the popup, so BlacklistActionListener can match the result.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.veltenex.data.RequestId;
import com.veltenex.manager.account.BuddyManager;

final class NotifyIdSubscriber implements Subscriber {
   final CommentInputPopup popup;

   NotifyIdSubscriber(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void onEvent(Event event) {
      if (event.data instanceof Integer) {
         // A fresh id for each event means only the latest check's result matches.
         popup.pendingRequestIds = new RequestId();
         popup.pendingIndex = (Integer) event.data;
         BuddyManager.getInstance().checkPermission(popup.pendingIndex, popup.pendingRequestIds);
      }
   }

}
