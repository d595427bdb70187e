/*
 * Holds the views of one inflated DJ row, looked up once by id, so that binding in the adapter can
 * set the name, follower text, avatar, follow state and divider without further lookups.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.liveshow.widget.TTFollowButton;

final class DjViewHolder
  extends RecyclerView.ViewHolder
{
  public View rootView;
  ImageView avatar;
  TextView nameText;
  TextView followersText;
  TTFollowButton followButton;
  public View divider;
  
  DjViewHolder(View itemView, View.OnClickListener listener)
  {
    super(itemView);
    rootView = itemView;
    avatar = ((ImageView)itemView.findViewById(R.id.bt_talktalk_dj_profile));
    nameText = ((TextView)itemView.findViewById(R.id.bt_taktalk_dj_name));
    followersText = ((TextView)itemView.findViewById(R.id.bt_taktalk_dj_followers));
    followButton = ((TTFollowButton)itemView.findViewById(R.id.bt_talktalk_dj_action_button));
    divider = itemView.findViewById(R.id.divider);
    // Every DJ row shares the listener passed in by the adapter; the adapter puts the singer into
    // the button's tag only for unfollowed entries.
    followButton.setOnClickListener(listener);
  }
}
