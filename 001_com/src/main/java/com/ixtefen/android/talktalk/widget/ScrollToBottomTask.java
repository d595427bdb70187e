/*
 * Runnable that smoothly scrolls the message list to its last item.
 */
package com.ixtefen.android.talktalk.widget;

final class ScrollToBottomTask implements Runnable {
 final TTMobileStream stream;

 ScrollToBottomTask(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void run() {
  // Skipped on an empty list, where the last index would be -1.
  if (this.stream.chatAdapter.getItemCount() > 0) {
   this.stream.messageList.smoothScrollToPosition(this.stream.chatAdapter.getItemCount() - 1);
  }
 }
}
