package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;

/**
 * Binds the activity's userList to rows; the list is read directly, so callers must notify after
 * changing it.
 */
final class DjListAdapter2 extends RecyclerView.Adapter {
    final UserListActivity activity;

    private DjListAdapter2(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    /**
     * The byte argument is ignored and only delegates to the private constructor.
     */
    DjListAdapter2(UserListActivity userListActivity, byte b) {
        this(userListActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DjViewHolder2 djViewHolder2 = (DjViewHolder2) viewHolder;
        UserProfile userProfile = this.activity.users.get(i);
        djViewHolder2.nameView.setText(userProfile.userInfo.nickName);
        Context context = djViewHolder2.followersView.getContext();
        // The follow button appears only when userId differs from AppConfig.tcP2pConnections and
        // the profile has a djId. Otherwise INVISIBLE (4) keeps its layout space so rows stay
        // aligned.
        if (AppConfig.tcP2pConnections.intValue() != userProfile.userInfo.zalsabexId && !TextUtils.isEmpty(userProfile.djId)) {
            if (!userProfile.followed) {
                djViewHolder2.followButton.setFollowed(false);
                // The profile is set as the tag only while unfollowed.
                djViewHolder2.followButton.setTag(userProfile);
            } else {
                djViewHolder2.followButton.setFollowed(true);
            }
            djViewHolder2.followButton.setVisibility(0);
        } else {
            djViewHolder2.followButton.setVisibility(4);
        }
        String iconUrl = userProfile.userInfo.getIconUrl();
        if (TextUtils.isEmpty(iconUrl)) {
            djViewHolder2.avatarView.setImageResource(R.drawable.avatar_def);
        } else {
            AppContext.getPicasso().load(iconUrl).placeholder(R.drawable.avatar_def).fit().centerCrop().into(djViewHolder2.avatarView);
        }
        // The last row hides its divider with GONE (8).
        if (i == this.activity.users.size() - 1) {
            djViewHolder2.divider.setVisibility(8);
        } else {
            djViewHolder2.divider.setVisibility(0);
        }
        if (userProfile.isLive()) {
            djViewHolder2.followersView.setVisibility(0);
            // A live row always shows the viewer count and adds the follower count only when it is
            // above zero.
            if (userProfile.followerNum > 0) {
                djViewHolder2.followersView.setText(this.activity.getString(R.string.tt_follower_and_ccu, Integer.valueOf(userProfile.followerNum), Integer.valueOf(userProfile.getLiveCcu())));
            } else {
                djViewHolder2.followersView.setText(this.activity.getString(R.string.tt_ccu, Integer.valueOf(userProfile.getLiveCcu())));
            }
            djViewHolder2.liveBadge.setVisibility(0);
        } else {
            if (userProfile.followerNum > 0) {
                djViewHolder2.followersView.setVisibility(0);
                // The plural string is used for more than one follower, so 1 reads singular; zero
                // hides the line.
                djViewHolder2.followersView.setText(this.activity.getString(userProfile.followerNum > 1 ? R.string.tt_followers_s : R.string.tt_follower_s, Integer.valueOf(userProfile.followerNum)));
            } else {
                djViewHolder2.followersView.setVisibility(8);
            }
            djViewHolder2.liveBadge.setVisibility(4);
        }
        djViewHolder2.avatarView.setOnClickListener(new DjAvatarClickListener(this, userProfile, context));
        djViewHolder2.itemView.setOnClickListener(new DjItemClickListener(this, userProfile, context));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DjViewHolder2(this.activity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_follower, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return this.activity.users != null ? this.activity.users.size() : 0;
    }
}
