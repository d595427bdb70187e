/*
 * Holds the views of one user row, looked up once by id when the row is inflated, so
 * onBindViewHolder can fill them without searching. The follow button gets the activity's shared
 * itemClickListener. The layout must contain every id used here, since the button is used at once
 * and the cast expects a TTFollowButton.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.liveshow.widget.TTFollowButton;

final class UserViewHolder extends RecyclerView.ViewHolder {
    ImageView liveBadge;
    ImageView avatarView;
    TextView nameView;
    TextView followersView;
    TTFollowButton followButton;
    public View divider;
    final UserListActivity activity;

    public UserViewHolder(UserListActivity userListActivity, View view) {
        super(view);
        this.activity = userListActivity;
        this.liveBadge = (ImageView) view.findViewById(R.id.bt_talktalk_dj_live);
        this.avatarView = (ImageView) view.findViewById(R.id.bt_talktalk_dj_profile);
        this.nameView = (TextView) view.findViewById(R.id.bt_taktalk_dj_name);
        this.followersView = (TextView) view.findViewById(R.id.bt_taktalk_dj_followers);
        this.followButton = (TTFollowButton) view.findViewById(R.id.bt_talktalk_dj_action_button);
        this.divider = view.findViewById(R.id.divider);
        this.followButton.setOnClickListener(userListActivity.itemClickListener);
    }
}
