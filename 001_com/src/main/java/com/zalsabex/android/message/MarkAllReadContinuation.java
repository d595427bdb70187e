package com.zalsabex.android.message;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubSession;
import com.veltenex.chat.ChatStore;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

/**
 * After a row's recent entry is deleted: clears the unread count of its chat and tells the user.
 */
final class MarkAllReadContinuation implements Continuation<RecentItem, Void> {
    static final MarkAllReadContinuation INSTANCE = new MarkAllReadContinuation();

    private MarkAllReadContinuation() {
    }

    @Override
    public Void then(Task<RecentItem> task) {
        RecentItem item = task.getResult();
        if (item instanceof RecentChatItem) {
            RecentChatItem chat = (RecentChatItem) item;
            UnreadCountManager.getInstance().removeUnread((chat.isService() ? "pa." : "buddy.") + chat.getUserId());
        } else if (item instanceof RecentDiscussionItem) {
            UnreadCountManager.getInstance().removeUnread("group." + ((RecentDiscussionItem) item).getDiscussionId());
        } else if (item instanceof RecentClubItem) {
            GroupChatInfo session = ChatStore.getInstance().getClub(((RecentClubItem) item).getClubId());
            if (session instanceof BTClubSession) {
                ((BTClubSession) session).resetUnread();
            }
        }
        if (item != null) {
            ToastManager.showToastRes(R.string.label_recent_chat_deleted);
        }
        return null;
    }
}
