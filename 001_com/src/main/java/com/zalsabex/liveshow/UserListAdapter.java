/*
 * Binds the activity's users list into follow/follower rows: name, avatar, follow button, follower
 * and viewer counts, live badge and divider, plus click listeners for the avatar and the whole
 * row. The adapter holds no data of its own. getItemCount and onBindViewHolder read activity.users
 * directly, so the activity must call the notify methods after changing that list, as
 * FollowResultHandler does with notifyItemChanged.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

final class UserListAdapter extends RecyclerView.Adapter {
    final UserListActivity activity;

    private UserListAdapter(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    UserListAdapter(UserListActivity userListActivity, byte b) {
        this(userListActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
        UserProfile userProfile = this.activity.users.get(i);
        userViewHolder.nameView.setText(userProfile.userInfo.nickName);
        Context context = userViewHolder.followersView.getContext();
        // The follow button appears only when userId differs from AppConfig.tcP2pConnections and
        // the profile has a djId. Otherwise INVISIBLE keeps its layout space so rows stay
        // aligned.
        if (AppConfig.tcP2pConnections.intValue() != userProfile.userInfo.zalsabexId && !TextUtils.isEmpty(userProfile.djId)) {
            if (!userProfile.followed) {
                userViewHolder.followButton.setFollowed(false);
                // The profile is stored as the button's tag only for users not yet followed. The
                // button's click listener is shared by all rows, so the tag is the only per-row
                // data the button carries.
                userViewHolder.followButton.setTag(userProfile);
            } else {
                userViewHolder.followButton.setFollowed(true);
            }
            userViewHolder.followButton.setVisibility(View.VISIBLE);
        } else {
            userViewHolder.followButton.setVisibility(View.INVISIBLE);
        }
        String iconUrl = userProfile.userInfo.getIconUrl();
        if (TextUtils.isEmpty(iconUrl)) {
            userViewHolder.avatarView.setImageResource(R.drawable.avatar_def);
        } else {
            AppContext.getPicasso().load(iconUrl).placeholder(R.drawable.avatar_def).fit().centerCrop().into(userViewHolder.avatarView);
        }
        // The last row hides its divider.
        if (i == this.activity.users.size() - 1) {
            userViewHolder.divider.setVisibility(View.GONE);
        } else {
            userViewHolder.divider.setVisibility(View.VISIBLE);
        }
        if (userProfile.isLive()) {
            userViewHolder.followersView.setVisibility(View.VISIBLE);
            // A live user shows the viewer count from getLiveCcu, with the follower count added
            // only when it is above zero.
            if (userProfile.followerNum > 0) {
                userViewHolder.followersView.setText(this.activity.getString(R.string.tt_follower_and_ccu, Integer.valueOf(userProfile.followerNum), Integer.valueOf(userProfile.getLiveCcu())));
            } else {
                userViewHolder.followersView.setText(this.activity.getString(R.string.tt_ccu, Integer.valueOf(userProfile.getLiveCcu())));
            }
            userViewHolder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            if (userProfile.followerNum > 0) {
                userViewHolder.followersView.setVisibility(View.VISIBLE);
                // The string is chosen by count: 1 follower uses tt_follower_s, 2 or more use
                // tt_followers_s, and 0 hides the line with GONE.
                userViewHolder.followersView.setText(this.activity.getString(userProfile.followerNum > 1 ? R.string.tt_followers_s : R.string.tt_follower_s, Integer.valueOf(userProfile.followerNum)));
            } else {
                userViewHolder.followersView.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the badge's space, as with the follow button.
            userViewHolder.liveBadge.setVisibility(View.INVISIBLE);
        }
        // Listeners are created on every bind because a recycled holder must point at the profile
        // of its new row.
        userViewHolder.avatarView.setOnClickListener(new DjAvatarClickListener(this, userProfile, context));
        userViewHolder.itemView.setOnClickListener(new DjItemClickListener(this, userProfile, context));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder(this.activity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_follower, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return this.activity.users != null ? this.activity.users.size() : 0;
    }
}
