/*
 * Opens the comment popup as a reply to a comment. It loads the comment by id, points the popup at
 * the comment's item, and sets an "@name:" hint. It then shows the window hidden and queues
 * showInput.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.Listener;

final class ReplyPopupShowCallback implements Listener {

   final CommentInputPopup popup;

   ReplyPopupShowCallback(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void fire(Object arg0) {
      if (popup.activity == null || popup.activity.isFinishing()) {
         return;
      }

      // The argument is a Pair of comment id and keyboard height.
      final Pair<Long, Integer> pair = (Pair<Long, Integer>) arg0;
      final long commentId = pair.first;
      popup.lastKeyboardHeight = pair.second;
      final BBBuzzCommentInfo comment = DatabaseManager.getBuzzCommentDao().get(commentId);
      // A missing comment still opens the popup, but the previous item, lastKeyboardTop and hint
      // stay in place.
      if (comment != null) {
         popup.currentItemInfo = comment.getItemInfo();
         // Unlike CommentPopupShowCallback, which sets this to 0, the reply path stores the
         // author's user id here.
         popup.lastKeyboardTop = comment.getUserId();
         popup.commentEditText.setHint(String.format("@%s:", comment.getUserInfo().getDisplayName()));
      }

      popup.popupWindow.showAtLocation(popup.anchorView, Gravity.TOP | Gravity.LEFT, 0, 0);
      popup.popupWindow.getContentView().setVisibility(View.INVISIBLE);
      popup.anchorView.postDelayed(new ReplyPopupRunnable(this), 0L);
   }

}
