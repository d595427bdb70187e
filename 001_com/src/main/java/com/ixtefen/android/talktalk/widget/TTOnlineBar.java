package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * Horizontal row of the viewers' avatars, VIPs first. A click on an avatar goes to the listener set
 * with setOnUserClicked.
 */
public class TTOnlineBar extends RecyclerView {
  OnlineUserAdapter userAdapter;
  ParticipantListener participantClickListener;

  public TTOnlineBar(Context context) {
    super(context);
    init(context);
  }

  public TTOnlineBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    userAdapter = new OnlineUserAdapter(this, ScreenUtils.dpToPx(32));
    setAdapter(userAdapter);
  }

  public final void setOnUserClicked(ParticipantListener listener) {
    participantClickListener = listener;
  }
}
