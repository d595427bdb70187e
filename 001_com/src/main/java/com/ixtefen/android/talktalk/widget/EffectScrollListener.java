/*
 * Snaps the effect list once scrolling stops. When the state turns idle, it measures where the
 * last visible item sits against the screen's right edge and posts a smooth scroll by the
 * difference.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

final class EffectScrollListener extends RecyclerView.OnScrollListener {
  final SoundEffectPopup popup;
  final int snapOffset;

  EffectScrollListener(SoundEffectPopup popup, int snapSize) {
    this.popup = popup;
    this.snapOffset = snapSize;
  }

  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int lastIndex = popup.layoutManager.findLastVisibleItemPosition();
      // Scroll offset plus screen width gives the right edge in content pixels. Subtracting
      // itemWidth times lastIndex leaves how far that edge reaches into the last visible item.
      int offset = popup.effectList.computeHorizontalScrollOffset() + ScreenUtils.getScreenWidth() - popup.itemWidth * lastIndex;

      int d;
      // At the final item the target is showing it whole, an offset equal to itemWidth; elsewhere
      // the target is showing snapOffset of the partly visible item.
      if (lastIndex == popup.adapter.getItemCount() - 1) {
        d = popup.itemWidth - offset;
      } else {
        d = snapOffset - offset;
      }

      // A d of 0 means the list is already aligned. Posting defers the scroll until after this
      // callback returns.
      if (d != 0) {
        popup.effectList.post(new SmoothScrollRunnable(this, d));
      }
    }
  }
}
