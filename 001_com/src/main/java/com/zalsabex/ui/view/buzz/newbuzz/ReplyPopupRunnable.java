/*
 * Posted by ReplyPopupShowCallback to show the popup's input once the hidden window is up.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ReplyPopupRunnable implements Runnable {
   final ReplyPopupShowCallback parent;

   ReplyPopupRunnable(ReplyPopupShowCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      parent.popup.showInput();
   }
}
