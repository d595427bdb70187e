/*
 * Posted by CommentPopupShowCallback to call showInput once the popup's hidden window is up.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ShowPopupCommentRunnable implements Runnable {
   final CommentPopupShowCallback parent;

   ShowPopupCommentRunnable(CommentPopupShowCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      parent.popup.showInput();

   }
};
