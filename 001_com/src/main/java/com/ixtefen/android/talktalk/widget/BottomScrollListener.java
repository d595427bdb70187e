/*
 * Watches list scrolling to keep the stream's autoScroll flag equal to "the last item is visible".
 * While it is true, the unread counter is reset and the unread bar is hidden. It runs on every
 * onScrolled call.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class BottomScrollListener extends RecyclerView.OnScrollListener {
 final LinearLayoutManager layoutManager;
 final TTMobileStream stream;

 BottomScrollListener(TTMobileStream ttMobileStream, LinearLayoutManager linearLayoutManager) {
  this.stream = ttMobileStream;
  this.layoutManager = linearLayoutManager;
 }

 @Override
 public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
  // On an empty list both sides are -1 (NO_POSITION and 0 - 1), so autoScroll becomes true.
  this.stream.autoScroll = this.layoutManager.findLastVisibleItemPosition() == this.layoutManager.getItemCount() - 1;
  if (this.stream.autoScroll) {
   this.stream.unreadCount = 0;
   // INVISIBLE keeps the bar's space in the layout, so the list does not shift.
   this.stream.unreadBar.setVisibility(View.INVISIBLE);
  }
 }
}
