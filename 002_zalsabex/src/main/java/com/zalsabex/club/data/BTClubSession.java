/*
 * Adapts one club to the chat session interface. Identity, name, avatar, mute and silent state
 * come from a BTClubInfo snapshot, and messages are held in an in-memory list backed by the club
 * chat table. loadMore pages older history from the database into the front of that list. delete
 * removes a message from the database, the list and its stored image files, then updates the chat
 * cache from the newest remaining message. Unread counts live in UnreadCounter under a per-club
 * key, and reload rebuilds the club snapshot from storage.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.image.ParsedImage;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.manager.ChatCacheManager;
import com.veltenex.manager.FileCleaner;
import com.veltenex.manager.UnreadCounter;

import java.util.ArrayList;
import java.util.List;

public class BTClubSession extends ChatSession {
    /**
     * This snapshot is replaced only by reload.
     */
    private BTClubInfo mClub;
    private List<ChatItem> mChatList;

    public BTClubSession(int clubId) {
        // init club info, basics
        mClub = new BTClubInfo(clubId);

        mChatList = new ArrayList<ChatItem>();
    }

    @Override
    public long getId() {
        return mClub.getClubId();
    }

    public String getKey() {
        // Example: club 12 gives "club.12". This is the key that delete and deleteAll remove from
        // the chat cache.
        return String.format("club.%d", getId());
    }

    @Override
    public String getName() {
        return mClub.getName();
    }

    public long getAvatarId() {
        return mClub.getIcon();
    }

    @Override
    public boolean isMuted() {
        // With no member row for the current user, the session is not muted.
        return !mClub.isMyNotificationOn();
    }

    public boolean isMySession() {
        // Builds the full club list on each call and matches by club id through BTClubInfo.equals.
        List<BTClubInfo> myClubs = new BTClubList().getAllClubs();
        return myClubs.contains(mClub);
    }

    @Override
    public boolean isInSilentMode() {
        return mClub.isSilentMode();
    }

    public List<ChatItem> getChats() {
        // return a copy of the chat list
        List<ChatItem> items = new ArrayList<ChatItem>();
        items.addAll(mChatList);
        return items;
    }

    @Override
    public void addChat(ChatItem chatItem) {
        // contains uses ChatItem.equals, so an item already in the list is neither added again nor
        // put into the cache again.
        if (!mChatList.contains(chatItem)) {
            mChatList.add(chatItem);
            ChatCacheManager.getInstance().put(chatItem.getId(), chatItem, true);
        }
    }

    @Override
    public void delete(long msgId) {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        DBClubChatInfo item = dao.queryClubChatItem(mClub.getClubId(), msgId);
        // Stored image files are deleted only for type 1 rows whose metatag starts with "img".
        if (item != null && item.getType() == 1
                && item.getMetatag().startsWith("img")) {
            // we have an image
            ParsedImage image = BTCContentParser.getInstance().parseImage(item.getContent(),
                    item.getSubMetaTag());
            FileCleaner.getInstance().deleteThumbnail(image.getThumbnail());
            FileCleaner.getInstance().deleteImage(image.getImage());
        }

        // first, delete from db
        if (item != null) {
            dao.remove(item.getMsgid());
        }

        // then, delete from memory list
        int i = 0;
        // Linear search by message id; only the first match is removed.
        int idx = -1;
        for (ChatItem aItem : mChatList) {
            if (aItem.getMsgId() == msgId) {
                idx = i;
                break;
            } else {
                ++i;
            }
        }

        if (idx != -1) {
            mChatList.remove(idx);
        }

        // finally, clean up cache ~
        DBClubChatInfo lastChat = dao.queryLastClubChat(mClub.getClubId());
        // When messages remain, the newest stored one is cached under the club id, flagged true
        // when its user id is 0. Otherwise the entry under getKey() is removed.
        if (lastChat != null) {
            ChatCacheManager.getInstance().put(lastChat.getClubid(), new BTClubChatItem(lastChat),
                    lastChat.getUserId() == 0);
        } else {
            ChatCacheManager.getInstance().remove(getKey());
        }
    }

    @Override
    public void deleteAll() {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        // Removes the stored rows, the loaded list and the cache entry; the unread count is left
        // as it is.
        dao.deleteAll(mClub.getClubId());
        mChatList.clear();
        ChatCacheManager.getInstance().remove(getKey());
    }

    public void loadMore(int count) {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();

        List<DBClubChatInfo> items;
        // With nothing loaded, the query uses 0 as its time bound. Otherwise it uses the create
        // time of the first list entry, so each page continues from the earliest message loaded so
        // far.
        if (mChatList.isEmpty()) {
            items = dao.queryMoreChatHistory(mClub.getClubId(), 0, (long) count);
        } else {
            items = dao.queryMoreChatHistory(
                    mClub.getClubId(),
                    mChatList.get(0).getCreateTime(),
                    (long) count);
        }

        if (items != null && !items.isEmpty()) {
            for (DBClubChatInfo item : items) {
                // messages stuck in sending state past expiry are marked as failed
                if (item.isInSendingState() && item.isExpiry()) {
                    item.setState(3);
                    dao.save(item);
                }

                // Each row is inserted at index 0, so a page lands ahead of the messages already
                // loaded, in the reverse of the order the query returns them.
                mChatList.add(0, new BTClubChatItem(item));
            }
        }
    }

    public void clearCache() {
        // Only the in-memory list is cleared. The next loadMore starts again with a time bound of
        // 0.
        mChatList.clear();
    }

    @Override
    public boolean contains(long chatId) {
        // Checks the chat table by id alone, not the loaded list.
        return DatabaseManager.getInstance().getClubChatInfoDao().isExists(chatId);
    }

    public int getUnread() {
        return UnreadCounter.getInstance().getCount(getUnreadKey());
    }

    public void resetUnread() {
        UnreadCounter.getInstance().reset(getUnreadKey());
    }

    @Override
    public void increaseUnread() {
        UnreadCounter.getInstance().increase(getUnreadKey());
    }

    private String getUnreadKey() {
        // The key is the UnreadCounter prefix followed by the club id.
        return UnreadCounter.UNREAD_KEY_PREFIX + getId();
    }

    public boolean needsRefresh() {
        // True for a stored version of 0 or below. A placeholder club has version 1, so it does
        // not count.
        return mClub.getVersion() <= 0;
    }

    public boolean hasTooManyMessages() {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        // Window of 60 * 60, one hour in seconds; 25 or more messages in that window counts as too
        // many.
        int past1h = dao.getMessageCountInTime(mClub.getClubId(), 60 * 60);
        return past1h >= 25;
    }

    public void reload() {
        // Reloads the club from storage through the id constructor, so a newer audit record can
        // replace the reviewed fields. The loaded chat list is kept.
        mClub = new BTClubInfo(mClub.getClubId());
    }
}
