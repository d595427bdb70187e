package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.ArrayList;

/**
 * The DJ's daily top spenders, shown as a row of avatars with their scores. A click on a spender
 * reports the spender's user id to the listener set with setonUserClicked.
 */
public class TTDjRankingView extends RecyclerView {
  ParticipantListener listener;
  private RankingAdapter rankingAdapter;

  public TTDjRankingView(Context context) {
    super(context);
    init(context);
  }

  public TTDjRankingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    rankingAdapter = new RankingAdapter(this, ScreenUtils.dpToPx(28));
    setAdapter(rankingAdapter);
  }

  public final void setonUserClicked(ParticipantListener listener) {
    this.listener = listener;
  }

  public final void setRankUsers(ArrayList<RankEntry> users) {
    rankingAdapter.items.clear();
    rankingAdapter.items.addAll(users);
    rankingAdapter.notifyDataSetChanged();
  }
}
