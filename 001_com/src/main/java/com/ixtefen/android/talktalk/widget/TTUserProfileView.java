package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

/**
 * A chat-room user's card, shown as a popup over the room: avatar, name, DJ id (fetched by
 * FetchUserInfoTask) and follower count, with a follow button that goes to the room's
 * UserProfileActions (primary follows, secondary unfollows). TTUserProfileView_.create makes it and
 * wires its buttons.
 */
public class TTUserProfileView extends LinearLayout {
    final UserProfileActions actions;
    final boolean isSelf;
    TextView djIdText;
    CircleImageView avatarView;
    TextView nameText;
    TextView followersText;
    TextView guardiansText;
    Button followButton;
    Button closeButton;
    Button cancelButton;
    private final View anchor;
    private final PopupWindow popup;
    private Participant participant;
    private boolean isDj;
    private boolean following;

    TTUserProfileView(Activity activity, View anchor, boolean isSelf, UserProfileActions actions) {
        super(activity);
        this.anchor = anchor;
        this.isSelf = isSelf;
        this.actions = actions;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xF0FFFFFF);
        int pad = ScreenUtils.dpToPx(12);
        setPadding(pad, pad, pad, pad);
        avatarView = new CircleImageView(activity);
        int size = ScreenUtils.dpToPx(64);
        addView(avatarView, new LayoutParams(size, size));
        nameText = new TextView(activity);
        addView(nameText);
        djIdText = new TextView(activity);
        djIdText.setVisibility(INVISIBLE);
        addView(djIdText);
        followersText = new TextView(activity);
        addView(followersText);
        guardiansText = new TextView(activity);
        guardiansText.setVisibility(GONE);
        addView(guardiansText);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(HORIZONTAL);
        followButton = new Button(activity);
        buttons.addView(followButton);
        cancelButton = new Button(activity);
        cancelButton.setText(android.R.string.cancel);
        buttons.addView(cancelButton);
        closeButton = new Button(activity);
        closeButton.setText("\u00d7");
        buttons.addView(closeButton);
        addView(buttons);
        popup = new PopupWindow(this, ScreenUtils.getScreenWidth(), LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setOnDismissListener(new EmptyDismissListener(this));
    }

    public final void setParticipant(Participant participant) {
        this.participant = participant;
        String name = TextUtils.isEmpty(participant.displayName) ? participant.name : participant.displayName;
        nameText.setText(name);
        if (TextUtils.isEmpty(participant.avatarUrl)) {
            avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
        } else {
            com.squareup.picasso.Picasso.with(getContext()).load(participant.avatarUrl)
                    .placeholder(DrawableRes.avatar_normal_icon_s).fit().into(avatarView);
        }
        djIdText.setVisibility(INVISIBLE);
        followersText.setText(null);
        bolts.Task.callInBackground(new FetchUserInfoTask(this, participant))
                .continueWith(new DjIdUpdateCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /** Only the DJ's card shows the guardians and the follow button. */
    public final void setIsDj(boolean isDj) {
        this.isDj = isDj;
        followButton.setVisibility(isDj && !isSelf ? VISIBLE : GONE);
        guardiansText.setVisibility(isDj ? VISIBLE : GONE);
    }

    public final void setGuardians(ChannelWeeklyTopGuardians guardians) {
        int count = guardians == null || guardians.guardians == null ? 0 : guardians.guardians.size();
        guardiansText.setText(String.format(Locale.ENGLISH, "\u2654 %d", count));
    }

    /** The DJ's follow status and follower count. */
    public final void setDjDetails(Pair<FollowStatus, Integer> details) {
        setFollowInfo(details);
    }

    public final void setFollowInfo(Pair<FollowStatus, Integer> info) {
        if (info == null) {
            return;
        }
        following = info.first == FollowStatus.FS_FOLLOW;
        followButton.setText(following ? "\u2713" : "+");
        if (info.second != null) {
            followersText.setText(String.valueOf(info.second));
        }
    }

    /** How many users the shown user follows, once the answer for that user arrives. */
    public final void setFollowInfo(int count, int userId) {
        if (participant != null && participant.userId == userId && !isDj) {
            followersText.setText(String.valueOf(count));
        }
    }

    public final void show() {
        if (!popup.isShowing()) {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    final void dismiss() {
        popup.dismiss();
    }

    /** The follow button: follows, or unfollows a followed DJ. */
    final void onSecondaryAction() {
        if (actions == null) {
            return;
        }
        if (following) {
            actions.onSecondaryAction();
        } else {
            actions.onPrimaryAction();
        }
    }

    final void onThirdAction() {
        dismiss();
    }

    final void onFourthAction() {
        dismiss();
    }
}
