/*
 * Recent-list row for a discussion session. setData parses the numeric session id, looks up the
 * discussion and caches its mute state, member count, name, unread count and time label.
 * onBindData tags the view with the session id and paints it from those cached values through
 * bindView. When the discussion needs a refresh, a DiscussionRefreshTask is scheduled that
 * recomputes the cached fields and calls bindView again on the same view.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UnreadCountManager;

public class RecentDiscussionCell extends RecentCell {
    DiscussionInfo group;
    int memberCount;
    String groupName;
    private long sessionId;
    private String timeLabel;
    /**
     * Unread count cached by setData; it stays -1 until setData runs.
     */
    private int badgeCount = -1;
    boolean muted;
    private boolean alwaysOnTop;

    @Override
    public void setData(Object data) {
        BBRecentInfo recentInfo = (BBRecentInfo) data;
        super.setData(recentInfo);

        this.alwaysOnTop = recentInfo.isAlwaysOnTop();
        // The id must be a decimal number that fits a long, or Long.parseLong throws
        // NumberFormatException.
        this.sessionId = Long.parseLong(m_data.getNumericSessionId());
        this.group = DiscussionManager.getInstance().getDiscussionInfo(
                this.sessionId);
        this.muted = (this.group.isMuted() || this.group.isInSilentMode());
        this.memberCount = this.group.getMembers().size();
        this.groupName = this.group.getName();
        // Unread counts are keyed by "group." plus the session id, so session 42 reads key
        // "group.42".
        this.badgeCount = UnreadCountManager.getInstance().getUnreadCount(
                "group." + this.sessionId);
        // The timestamp is divided by 1000 and narrowed to int before formatting.
        this.timeLabel = TimeUtils.formatDateTimeSmart((int) (m_data.getTimestamp() / 1000));
    }

    @Override
    public boolean isRightView(View convertView) {
        return convertView instanceof BTRecentDiscussionUIView;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    final void bindView(BTRecentDiscussionUIView view) {
        // A list view may be recycled for another row before a scheduled refresh runs, so a view
        // whose tag no longer equals this session id is left untouched.
        if (view.getTag() != null && view.getTag().equals(sessionId)) {
            if (this.group == null) {
                return;
            }
            // Set mute icon
            if (this.muted && this.alwaysOnTop) {
                view.setMutedIcon(R.drawable.mute_icon_yellow);
            } else if (this.muted) {
                view.setMutedIcon(R.drawable.mute_icon_gray);
            } else {
                view.setMutedIcon(-1);
            }

            view.setMemberNumber(this.memberCount);
            view.setName(this.groupName);
            view.setTimeLabel(this.timeLabel);

            // Set last message
            view.setSignature(m_data.getTitle());

            // Set avatar
            view.setGroupAvatar(this.group.getAvatarId());

            // Set unread.
            view.setBadgeCount(this.badgeCount);

            // Set chat stick
            if (this.alwaysOnTop == true) {
                view.setBackgroundDrawable(ResourceUtil
                        .getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
            } else {
                view.setBackgroundDrawable(ResourceUtil
                        .getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            }
        }
    }

    @Override
    public void onBindData(View convertView) {
        BTRecentDiscussionUIView view = (BTRecentDiscussionUIView) convertView;

        // The tag must be set before bindView runs, or its tag check would skip this view.
        view.setTag(sessionId);

        if (DiscussionManager.getInstance().hasDiscussion(sessionId)
                && this.group.getSessionInfo().needRefresh()) {
            DiscussionManager.getInstance().scheduleRefresh(sessionId,
                    new DiscussionRefreshTask(this, view));
        }
        this.bindView(view);
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentDiscussionUIView(context);
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);
    }

    @Override
    public void onClick(Context context) {
        Long groupId = Long.parseLong(m_data.getNumericSessionId());
        BTChatActivity.startGroupChat(context, groupId);
    }

}
