package com.zalsabex.android.message;

import android.arch.lifecycle.LiveData;

import com.zalsabex.club.data.BTClubSession;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the messages tab, built from RecentChatManager's recent list (already in display
 * order: pinned first, then newest first) off the main thread. While observed it rebuilds on the
 * events that change a row: a new recent entry, a new chat or group message, a user's info.
 */
public final class RecentItemLiveData extends LiveData<List<RecentItem>> {

    private static final String[] EVENTS = {"recent_chat_update", "chat_arrived", "grp_msg_arrival", "user_info_arrive"};

    private final MainThreadListener updateListener = new UpdateListener(this);

    private final Runnable loader = new Loader(this);

    /** Rebuilds every row; the new list is posted when ready. */
    public final void batchBindData() {
        AnyThreadExecutor.INSTANCE.execute(loader);
    }

    @Override
    protected final void onActive() {
        super.onActive();
        for (String event : EVENTS) {
            EventBus2.getNetworkBus().registerListener(event, updateListener);
        }
        batchBindData();
    }

    @Override
    protected final void onInactive() {
        super.onInactive();
        for (String event : EVENTS) {
            EventBus2.getNetworkBus().unregisterListener(event, updateListener);
        }
    }

    static List<RecentItem> loadItems() {
        List<RecentItem> items = new ArrayList<RecentItem>();
        List<BBRecentInfo> recents = RecentChatManager.getInstance().getRecentList();
        if (recents == null) {
            return items;
        }
        for (BBRecentInfo info : recents) {
            RecentItem item = null;
            try {
                item = toItem(info);
            } catch (RuntimeException e) {
                // A row whose session id or session can't be read is left out, not the whole list.
                Logger.logException(e);
            }
            if (item != null) {
                item.setTag(info.getSessionId());
                item.setMessage(info.getTitle());
                item.setAlwaysOnTop(info.isAlwaysOnTop());
                // The timestamp is in milliseconds; the label takes whole seconds.
                item.setTimeLabel(TimeUtils.formatDateTimeSmart((int) (info.getTimestamp() / 1000)));
                items.add(item);
            }
        }
        return items;
    }

    /** The row of one recent entry by its metatag, or null for a tag with no row. */
    private static RecentItem toItem(BBRecentInfo info) {
        String metatag = info.getMetatag();
        if (BBRecentInfo.META_TAG_CHAT.equals(metatag)) {
            int userId = Integer.parseInt(info.getNumericSessionId());
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(userId);
            RecentChatItem item = new RecentChatItem(userId, user.isService());
            item.setDisplayName(user.getDisplayName());
            item.setAvatarUri(user.getAvatar() != 0 ? user.getAvatarUri() : null);
            // Public accounts count unread under "pa.<id>", buddies under "buddy.<id>".
            item.setUnreadCount(UnreadCountManager.getInstance().getUnreadCount((user.isService() ? "pa." : "buddy.") + userId));
            item.setMuted(BuddyManager.getInstance().isMuted2(userId));
            return item;
        }
        if (BBRecentInfo.META_TAG_DISCUSSION.equals(metatag)) {
            long discussionId = Long.parseLong(info.getNumericSessionId());
            GroupChatInfo discussion = DiscussionManager.getInstance().getDiscussionInfo(discussionId);
            if (discussion == null) {
                return null;
            }
            RecentDiscussionItem item = new RecentDiscussionItem(discussionId);
            item.setDisplayName(discussion.getName());
            item.setUnreadCount(UnreadCountManager.getInstance().getUnreadCount("group." + discussionId));
            item.setMuted(discussion.isMuted() || discussion.isInSilentMode());
            return item;
        }
        if (BBRecentInfo.META_TAG_CLUB_CHAT.equals(metatag)) {
            long clubId = Long.parseLong(info.getNumericSessionId());
            GroupChatInfo session = ChatStore.getInstance().getClub(clubId);
            if (!(session instanceof BTClubSession)) {
                return null;
            }
            BTClubSession club = (BTClubSession) session;
            club.reload();
            RecentClubItem item = new RecentClubItem(clubId);
            item.setDisplayName(club.getName());
            item.setUnreadCount(club.getUnread());
            item.setMuted(club.isMuted() || club.isInSilentMode());
            item.setAvatarUri(club.getAvatarId() != 0 ? AppConfig.resolveUri(String.valueOf(club.getAvatarId())) : null);
            return item;
        }
        return null;
    }

    /** Builds the rows off the main thread and posts them. */
    private static final class Loader implements Runnable {
        private final RecentItemLiveData owner;

        Loader(RecentItemLiveData owner) {
            this.owner = owner;
        }

        // One load at a time (the background pool would run two at once): the later load reads
        // the later rows and posts last, so an earlier, slower one can't overwrite it.
        @Override
        public synchronized void run() {
            owner.postValue(loadItems());
        }
    }

    /** Any of the events rebuilds the rows; the event's data is not read. */
    private static final class UpdateListener extends MainThreadListener {
        private final RecentItemLiveData owner;

        UpdateListener(RecentItemLiveData owner) {
            this.owner = owner;
        }

        @Override
        public void onEvent(BusEvent event) {
            owner.batchBindData();
        }
    }
}
