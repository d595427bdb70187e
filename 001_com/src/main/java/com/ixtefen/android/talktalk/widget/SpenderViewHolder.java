/*
 * Holds one ranking row's circular avatar and score text, found once when the holder is created;
 * rootView is the same view as itemView.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;

import de.hdodenhof.circleimageview.CircleImageView;

final class SpenderViewHolder extends RecyclerView.ViewHolder {
  public View rootView;
  CircleImageView avatar;
  TextView score;

  SpenderViewHolder(View itemView) {
    super(itemView);
    rootView = itemView;
    avatar = (CircleImageView) itemView.findViewById(IdRes.tt_spender_avatar);
    score = (TextView) itemView.findViewById(IdRes.tt_spender_score);
  }
}
