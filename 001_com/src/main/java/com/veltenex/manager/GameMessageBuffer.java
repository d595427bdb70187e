/*
 * In-memory list of game message center chats, backed by BuddyChatDao. addMessage puts incoming
 * messages at the front, and loadHistory appends database rows at the end, using lastCreateTime as
 * its cursor. releaseItems empties the list and resets the cursor; clearAll empties it and deletes
 * the stored rows.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.orm.main.BuddyChatDao;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.log.Logger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameMessageBuffer {
    private List<ChatItem> items;
    /**
     * Create time of the last row loaded, or of the first message added to an empty list. The
     * constructor and releaseItems reset it to 0.
     */
    private long lastCreateTime;

    public GameMessageBuffer() {
        this.lastCreateTime = 0;
        this.items = new ArrayList<>();
    }

    public final List<ChatItem> getItems() {
        return this.items;
    }

    public final int loadHistory(long limit) {
        // Returns -1 when the DAO gives null, otherwise the number of rows appended, where 0 means
        // nothing came back.
        List<BBBuddyChat> chatList = UserDatabase.getBuddyChatDao().loadGameMessages(this.lastCreateTime, Long.valueOf(limit));
        if (chatList == null) {
            return -1;
        }
        if (!chatList.isEmpty()) {
            // The last row's create time becomes the cursor for the next call.
            this.lastCreateTime = chatList.get(chatList.size() - 1).getCreateTime();
        }
        Iterator it = chatList.iterator();
        while (it.hasNext()) {
            this.items.add(new ChatItem((BBBuddyChat) it.next()));
        }
        return chatList.size();
    }

    public final boolean addMessage(BBBuddyChat message) {
        if (!message.isGameMessageCenterMessage()) {
            return false;
        }
        ChatItem item = new ChatItem(message);
        boolean isEmpty = this.items.isEmpty();
        // The duplicate check uses ChatItem.equals, so it compares message ids.
        if (this.items.contains(item)) {
            return false;
        }
        this.items.add(0, item);
        // Only a message added to an empty list sets the cursor, so the next loadHistory queries
        // from its create time instead of 0.
        if (isEmpty) {
            this.lastCreateTime = message.getCreateTime();
        }
        return true;
    }

    public final void releaseItems() {
        int succ = 0;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ChatItem item = (ChatItem) it.next();
            item.extra = null;
            if (item.chat != null) {
                // Only items that hold a chat are released and counted in succ.
                UserDatabase.getBuddyChatDao().releaseChat(item.chat);
                succ++;
            }
        }
        Logger.d("try to free host, num = %d real free: %d", Integer.valueOf(this.items.size()), Integer.valueOf(succ));
        this.items.clear();
        this.lastCreateTime = 0;
    }

    public final void clearAll() {
        this.items.clear();
        BuddyChatDao databaseHelper = UserDatabase.getBuddyChatDao();
        try {
            DeleteBuilder<BBBuddyChat, Long> deleteBuilder = databaseHelper.getDao().deleteBuilder();
            // Deletes every stored row whose metatag is "ex.gamemsg.r". A failure is only logged,
            // and the unread count below is cleared anyway.
            deleteBuilder.where().eq("metatag", "ex.gamemsg.r");
            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.exception(e);
        }
        UnreadCountManager.getInstance().removeGameCenterUnread();
    }
}
