package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.notify.Listener;

final class ImageShownCallback implements Listener {

   final CommentInputPopup popup;

   ImageShownCallback(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void fire(Object arg0) {
      // Images are displayed only while the list is shown. Otherwise the notification is dropped.
      if (popup.listView.isShown()) {
         BBUIDLNotificationManager.DLDisplayPostImageInfo imageInfo = (BBUIDLNotificationManager.DLDisplayPostImageInfo) arg0;
         CommentInputPopup.displayImage(popup, imageInfo.info);
      }
   }

}
