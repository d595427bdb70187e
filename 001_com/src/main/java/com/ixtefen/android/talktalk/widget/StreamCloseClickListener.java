package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * On click, hides the unread bar, then calls scrollToBottom().
 */
final class StreamCloseClickListener implements View.OnClickListener {
 final TTMobileStream stream;

 StreamCloseClickListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onClick(View view) {
  this.stream.unreadBar.setVisibility(View.INVISIBLE);
  this.stream.scrollToBottom();
 }
}
