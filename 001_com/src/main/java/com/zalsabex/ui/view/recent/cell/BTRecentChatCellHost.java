package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;

/**
 * Recent-list row for a one-to-one chat (a buddy or a public account). setData copies what the
 * row shows into fields; onBindData writes them into the reused view.
 */
public class BTRecentChatCellHost extends RecentCell {

    /**
     * Row view of a one-to-one chat.
     */
    public static class BTRecentBuddyItemUIView extends BTRecentNormalItemUIView {

        public BTRecentBuddyItemUIView(Context context) {
            super(context);
        }

        public void setPaAvatar(long avatarId) {
            setAvatar(avatarId, true);
        }
    }

    protected int userId;
    /**
     * The unread-count key of this chat, "buddy." plus the user id; also the view's tag.
     */
    protected String sessionKey;
    protected BBUserInfo contactInfo;
    protected String timeLabel;
    protected boolean alwaysOnTop;
    protected boolean muted;

    @Override
    public void setData(Object data) {
        BBRecentInfo recentInfo = (BBRecentInfo) data;
        super.setData(recentInfo);
        this.alwaysOnTop = recentInfo.isAlwaysOnTop();
        this.userId = Integer.parseInt(m_data.getNumericSessionId());
        this.sessionKey = "buddy." + this.userId;
        this.contactInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
        this.muted = BuddyManager.getInstance().isMuted2(this.userId);
        // The timestamp is in milliseconds; the label takes whole seconds.
        this.timeLabel = TimeUtils.formatDateTimeSmart((int) (m_data.getTimestamp() / 1000));
    }

    public boolean isPublicAccount() {
        return contactInfo != null && contactInfo.isService();
    }

    @Override
    public boolean isRightView(View convertView) {
        return convertView instanceof BTRecentBuddyItemUIView;
    }

    @Override
    public int getItemViewType() {
        // Distinct from the other recent cells: discussion 1, no-result 2, placeholder 4, club 5.
        return 3;
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentBuddyItemUIView(context);
    }

    @Override
    public void onBindData(View convertView) {
        BTRecentBuddyItemUIView view = (BTRecentBuddyItemUIView) convertView;
        // The tag is set first: bindItemView skips views tagged with another session.
        view.setTag(this.sessionKey);
        bindItemView(view);
    }

    public void bindItemView(BTRecentBuddyItemUIView view) {
        if (view.getTag() == null || !view.getTag().equals(this.sessionKey)) {
            return;
        }
        if (this.muted && this.alwaysOnTop) {
            view.setMutedIcon(R.drawable.mute_icon_yellow);
        } else if (this.muted) {
            view.setMutedIcon(R.drawable.mute_icon_gray);
        } else {
            view.setMutedIcon(-1);
        }
        view.setAvatar(this.contactInfo.getAvatar(), false);
        view.setName(this.contactInfo.getDisplayName());
        view.setSignature(m_data.getTitle());
        view.setTimeLabel(this.timeLabel);
        view.setBadgeCount(UnreadCountManager.getInstance().getUnreadCount(this.sessionKey));
        if (this.alwaysOnTop) {
            view.setBackgroundDrawable(ResourceUtil
                    .getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
        } else {
            view.setBackgroundDrawable(ResourceUtil
                    .getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
        }
    }

    @Override
    public void onClick(Context context) {
        BTChatActivity.startChat(context, this.userId);
    }
}
