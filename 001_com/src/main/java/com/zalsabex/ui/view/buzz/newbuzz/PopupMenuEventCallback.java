/*
 * Dispatches a popup menu event given as a Pair of action code and payload. Code 1004 copies the
 * String payload, and 1005 opens a copy/delete menu for the BBBuzzCommentInfo payload.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.veltenex.notify.Listener;

final class PopupMenuEventCallback implements Listener {

   final CommentInputPopup popup;

   PopupMenuEventCallback(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void fire(Object arg0) {
      Pair<Integer, Object> pair = (Pair<Integer, Object>) arg0;
      if (pair.first.intValue() == 1004) {
         CommentInputPopup.copyText(popup, (String) pair.second);
      } else if (pair.first.intValue() == 1005) {
         BBBuzzCommentInfo comment = (BBBuzzCommentInfo) pair.second;
         // A new helper is built for each 1005 event and kept on the popup, replacing the previous
         // one.
         popup.popupHelper = new BTBuzzPopupHelper(popup.listView);
         popup.popupHelper.showCopyDeleteMenu(comment);
      }
   }

}
