/*
 * Handles the result of the check that NotifyIdSubscriber starts. A result whose request id
 * matches the popup's pending one and succeeds adds pendingIndex to the blacklist on a background
 * executor, then toasts on the UI thread. A failed result shows a network error toast.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.R;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class BlacklistActionListener extends MainThreadListener {
   final CommentInputPopup popup;

   BlacklistActionListener(CommentInputPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void onEvent(BusEvent event) {
      if (event == null) {
         return;
      }
      
      // Every event delivered here must be a CommandResult, because the cast has no type check.
      CommandResult result = (CommandResult) event;
      if (popup.pendingIndex != -1 && popup.pendingRequestIds != null
            && popup.pendingRequestIds.equals((((CommandResult) event).mRequestId))) {
         if (result.isSuccess()) {
            bolts.Task.call(new BlacklistCallable(popup.pendingIndex), AnyThreadExecutor.instance).continueWith(
                  new BlacklistUpdatedCallback(this), bolts.Task.UI_THREAD_EXECUTOR);

            // Reset right after scheduling so a repeated result is ignored. The callable already
            // holds its own int copy of the index.
            popup.pendingIndex = -1;
         } else {
            // error
            ToastManager.showToastRes(R.string.hud_error_network);
         }
      }
   }
}
