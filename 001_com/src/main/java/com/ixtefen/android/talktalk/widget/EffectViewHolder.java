/*
 * Holds one sound effect item's title TextView, found once at creation so binding skips
 * findViewById, along with the adapter that created it.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;

final class EffectViewHolder extends RecyclerView.ViewHolder {
  final EffectAdapter adapter;
  TextView nameView;

  EffectViewHolder(EffectAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    nameView = (TextView) itemView.findViewById(IdRes.tt_effect_name);
  }
}
