package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;

/**
 * Row view of the recent chats list: avatar, name, last message, time, mute icon and unread
 * badge.
 */
public class BTRecentNormalItemUIView extends RelativeLayout {

    protected final BBAvatarControl2 avatarView;
    protected final TextView nameView;
    protected final TextView signatureView;
    protected final TextView timeView;
    protected final ImageView mutedIcon;
    protected final BBBadgeView badgeView;

    public BTRecentNormalItemUIView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bt_recent_item_view, this, true);
        avatarView = (BBAvatarControl2) findViewById(R.id.avatarImage);
        nameView = (TextView) findViewById(R.id.name);
        signatureView = (TextView) findViewById(R.id.signature);
        timeView = (TextView) findViewById(R.id.time_label);
        mutedIcon = (ImageView) findViewById(R.id.mute_icon);
        badgeView = (BBBadgeView) findViewById(R.id.badge);
    }

    /**
     * A resource id of -1 hides the icon.
     */
    public void setMutedIcon(int resId) {
        if (resId == -1) {
            mutedIcon.setVisibility(View.GONE);
        } else {
            mutedIcon.setImageResource(resId);
            mutedIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setSignature(String text) {
        signatureView.setText(text);
    }

    public void setTimeLabel(String label) {
        timeView.setText(label);
    }

    /**
     * A count of 0 or less hides the badge.
     */
    public void setBadgeCount(int count) {
        if (count > 0) {
            badgeView.setNumber(count);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    public void setAvatar(long avatarId, boolean publicAccount) {
        avatarView.setClubAvatarType(false);
        avatarView.setPublicAvatarType(publicAccount);
        avatarView.setAvatarId(avatarId);
    }

    public void setTypeClub() {
        avatarView.setClubAvatarType(true);
    }
}
