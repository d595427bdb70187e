package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * On click, hides the scroll-to-bottom button, then calls singerBlock().
 */
final class StreamCloseClickListener implements View.OnClickListener {
 final TTMobileStream stream;

 StreamCloseClickListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onClick(View view) {
  this.stream.scrollToBottomButton.setVisibility(View.INVISIBLE);
  this.stream.singerBlock();
 }
}
