/*
 * Row click handler for the ranking list. If the ranking view has a listener set, it passes the
 * clicked entry's uid, as an Integer, to onSelectIndex; otherwise the click does nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;

final class RankingItemClickListener implements View.OnClickListener {
  final RankingAdapter adapter;
  final RankEntry item;

  RankingItemClickListener(RankingAdapter adapter, RankEntry item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    if (adapter.rankingView.listener != null) {
      adapter.rankingView.listener.onSelectIndex(Integer.valueOf(item.uid));
    }
  }
}
