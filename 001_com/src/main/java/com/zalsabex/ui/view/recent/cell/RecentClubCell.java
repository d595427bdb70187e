package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubSession;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.ActivityRouter;

/**
 * Recent-list row for a club chat. setData copies what the row shows into fields, so onBindData
 * only writes those fields into the reused view.
 */
public class RecentClubCell extends RecentCell {
    private BTClubSession clubSession;
    private long sessionId;
    private String name;
    private String timeLabel;
    private int unreadCount;
    private boolean muted;
    private boolean alwaysOnTop;

    @Override
    public void setData(Object data) {
        BBRecentInfo recentInfo = (BBRecentInfo) data;
        super.setData(recentInfo);

        if (recentInfo.isAlwaysOnTop() == true) {
            this.alwaysOnTop = true;
        } else {
            this.alwaysOnTop = false;
        }

        // Integer.parseInt throws NumberFormatException for an id that is not numeric or does not
        // fit in an int. The result is widened to long.
        sessionId = Integer.parseInt(m_data.getNumericSessionId());
        // The cast below requires the store to hold a club session for this id. reload runs before
        // name, unread and mute state are read from it.
        clubSession = (BTClubSession) ChatStore.getInstance().getClub(sessionId);
        clubSession.reload();

        // Reset on every call because setData can run again on the same cell.
        muted = false;

        if (clubSession.isMuted() || clubSession.isInSilentMode()) {
            this.muted = true;
        }

        this.name = clubSession.getName();
        this.unreadCount = clubSession.getUnread();
        // The timestamp is in milliseconds and is cut to whole seconds as an int, e.g. 1234567 ms
        // becomes 1234.
        this.timeLabel = TimeUtils.formatDateTimeSmart(((int) (m_data
                .getTimestamp() / 1000)));
    }

    @Override
    public boolean isRightView(View convertView) {
        // Only views built by createUI can be reused for this row.
        return convertView instanceof BTRecentNormalItemUIView;
    }

    @Override
    public int getItemViewType() {
        // Must stay distinct from the other recent cells' types: discussion is 1, no-result is 2
        // and placeholder is 4.
        return 5;
    }

    @Override
    public void onBindData(View convertView) {
        BTRecentNormalItemUIView view = (BTRecentNormalItemUIView) convertView;

        // The view is tagged with this row's session id, so a later bind can check that the view
        // still belongs to this session.
        view.setTag(sessionId);
        if (view.getTag() != null && view.getTag().equals(sessionId)) {
            if (clubSession == null) {
                return;
            }
            // Set mute icon
            if (this.muted && this.alwaysOnTop) {
                // A muted pinned row gets the yellow icon and a muted unpinned row gets the gray
                // one. -1 is passed when the row is not muted.
                view.setMutedIcon(R.drawable.mute_icon_yellow);
            } else if (this.muted) {
                view.setMutedIcon(R.drawable.mute_icon_gray);
            } else {
                view.setMutedIcon(-1);
            }

            view.setName(this.name);
            view.setTimeLabel(this.timeLabel);

            // Set last message
            view.setSignature(m_data.getTitle());

            // Set avatar
            view.setAvatar(clubSession.getAvatarId(), false);
            view.setTypeClub();

            // Set unread.
            view.setBadgeCount(this.unreadCount);

            // Set chat stick
            if (this.alwaysOnTop == true) {
                // The background is set on every bind because a reused view may still carry
                // another row's pinned background.
                view.setBackgroundDrawable(ResourceUtil
                        .getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
            } else {
                view.setBackgroundDrawable(ResourceUtil
                        .getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            }
        }
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentNormalItemUIView(context);
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);
    }

    @Override
    public void onClick(Context context) {
        // The club id travels as a long under "userid" with chat_type 4. The activity class is
        // looked up by name when the row is clicked.
        Long chatId = Long.parseLong(m_data.getNumericSessionId());
        Class<?> cls = ActivityRouter.getActivityClass("BTClubChatActivity");
        Intent intent = new Intent(context, cls);
        Bundle data = new Bundle();
        data.putLong("userid", chatId);
        data.putInt("chat_type", 4);
        data.putInt("is_forwarding", 0);
        intent.putExtras(data);
        context.startActivity(intent);
    }
}
