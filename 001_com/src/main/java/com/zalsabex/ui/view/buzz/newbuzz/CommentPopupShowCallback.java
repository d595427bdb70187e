/*
 * Opens the comment input popup for a buzz item. It loads the item from the database, resets the
 * popup's keyboard state and hint, and shows the window invisibly before queueing showInput.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.Listener;

final class CommentPopupShowCallback implements Listener {
   final CommentInputPopup popup;

   CommentPopupShowCallback(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void fire(Object arg0) {
      // Does nothing once the popup's activity is gone or finishing.
      if (popup.activity == null || popup.activity.isFinishing()) {
         return;
      }

      // The argument is a Pair of item id and keyboard height.
      final Pair<Long, Integer> pair = (Pair<Long, Integer>) arg0;
      final long itemId = pair.first;
      popup.lastKeyboardHeight = pair.second;
      popup.currentItemInfo = DatabaseManager.getBuzzItemDao().get(itemId);
      popup.lastKeyboardTop = 0;
      popup.commentEditText.setHint(ResourceUtil.getString(R.string.hint_send_comment));
      // The window is shown hidden at the top left. showInput is posted to the anchor view, so it
      // runs on a later pass of the main loop, after showing returns.
      popup.popupWindow.showAtLocation(popup.anchorView, Gravity.TOP | Gravity.LEFT, 0, 0);
      popup.popupWindow.getContentView().setVisibility(View.INVISIBLE);
      popup.anchorView.postDelayed(new ShowPopupCommentRunnable(this), 0L);
   }

}
