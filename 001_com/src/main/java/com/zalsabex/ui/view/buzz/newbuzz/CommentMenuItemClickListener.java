/*
 * Menu click handler that copies the text it was built with to the clipboard when the clicked tag
 * is 1004. Other tags do nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.manager.ClipboardHelper;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class CommentMenuItemClickListener implements OnMenuItemClickListener {
   final CommentInputPopup popup;
   private String menuData;

   public CommentMenuItemClickListener(CommentInputPopup popup, String input) {
      this.popup = popup;
      menuData = input;
   }

   @Override
   public final void onMenuItemClick(Object tag) {
      // The tag must be an Integer, since a null or another type throws on the cast or the
      // unboxing.
      final int itemId = (Integer) tag;
      if (itemId == 1004) {
         // handle copy text
         ClipboardHelper.getInstance().setText(menuData);
      }
   }

}
