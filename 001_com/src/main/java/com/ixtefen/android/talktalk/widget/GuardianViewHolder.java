/*
 * View holder that finds the guardian row's child views once per inflated row, so binding does not
 * search the layout again.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.R;

import de.hdodenhof.circleimageview.CircleImageView;

final class GuardianViewHolder extends RecyclerView.ViewHolder {
  View container;
  TextView rankView;
  TextView nameView;
  /**
   * A CircleImageView, so the adapter can set a border width and colour for VIP rows.
   */
  CircleImageView avatarView;
  ImageView diamondView;
  ImageView userTypeIcon;
  TextView silverCountView;

  public GuardianViewHolder(View itemView) {
    super(itemView);
    // Each id must exist in the row layout; a missing view leaves its field null, and the failure
    // only shows up when the row is bound.
    container = itemView.findViewById(R.id.ttContainer);
    rankView = (TTTextView) itemView.findViewById(R.id.ttGuardianRank);
    nameView = (TTTextView) itemView.findViewById(R.id.ttGuardianName);
    rankView = (TextView) itemView.findViewById(R.id.ttGuardianRank);
    nameView = (TextView) itemView.findViewById(R.id.ttGuardianName);
    avatarView = (CircleImageView) itemView.findViewById(R.id.ttUserAvatar);
    diamondView = (ImageView) itemView.findViewById(R.id.tt_diamond);
    userTypeIcon = (ImageView) itemView.findViewById(R.id.ttUserTypeIcon);
    silverCountView = (TextView) itemView.findViewById(R.id.ttSilverCount);
  }
}
