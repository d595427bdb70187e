/*
 * A recommendation card for one singer: a vertical, centred layout showing the avatar, name and
 * follower count, with a follow button that starts in the unfollowed state. Clicks on the button
 * and clicks on the card go to separate listeners; both listeners receive this view, and the
 * card's listener also receives the singer info.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

public class DJFollowView extends LinearLayout {
    private ImageView avatarView;
    private TextView nameView;
    private TextView followersView;
    TTFollowButton followButton;
    FollowCallback callback;
    Integer userId;

    public DJFollowView(Context context, SingerFollowInfo info, FollowCallback callback) {
        super(context);
        this.callback = callback;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        inflate(context, LiveShowLayoutIds.live_channel_dj_follow, this);
        avatarView = (ImageView) findViewById(ViewIds.bt_talktalk_dj_profile);
        nameView = (TextView) findViewById(ViewIds.bt_taktalk_dj_name);
        followersView = (TextView) findViewById(ViewIds.bt_taktalk_dj_followers);
        followButton = (TTFollowButton) findViewById(ViewIds.bt_talktalk_dj_action_button);

        nameView.setText(info.singer.name);
        followersView.setText(getContext().getString(StringRes.tt_followers_s, info.followNum));

        // An empty avatar URL sets the default avatar directly; otherwise Picasso shows the
        // default as a placeholder until the image loads, with fit() waiting for the view's
        // measured size and centerCrop filling it.
        if (TextUtils.isEmpty(info.singer.getAvatarUrl())) {
            avatarView.setImageResource(DrawableRes.avatar_def);
        } else {
            AppContext.getPicasso()
                    .load(info.singer.getAvatarUrl())
                    .placeholder(DrawableRes.avatar_def)
                    .fit()
                    .centerCrop()
                    .into(avatarView);
        }

        followButton.setOnClickListener(new FollowClickListener(this));
        this.userId = info.singer.uid;
        // Always starts unfollowed; the follow state is not read from info here.
        followButton.setFollowed(false);
        setOnClickListener(new FollowViewProfileClickListener(this, info));
    }
}
