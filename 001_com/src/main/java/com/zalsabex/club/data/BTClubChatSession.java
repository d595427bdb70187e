/*
 * Keeps an in-memory list of one club's chat messages on top of the chat DAO. loadMore fetches
 * older history and inserts it at the front, so index 0 is the oldest loaded entry and its create
 * time is the cursor for the next page. addChat appends to the end and skips entries already
 * present. The clear methods empty the list, and two of them also delete cached or stored rows.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;

import java.util.ArrayList;
import java.util.List;

public class BTClubChatSession {
    private int                         mClubId                    = 0;
    private List<DBClubChatInfo>        mChats                     = new ArrayList<DBClubChatInfo>();
    ClubChatInfoDao mDao =
            DatabaseManager.getInstance().getClubChatInfoDao();

    static public int CHAT_PAGE_SIZE = 10;

	public BTClubChatSession(int clubId) {
		mClubId = clubId;
	}

	/**
	 * Duplicates are found with contains, so this depends on DBClubChatInfo.equals; it returns
	 * true only when the chat was appended.
	 */
	public boolean addChat(DBClubChatInfo chat){
		boolean add = false;
		if(!mChats.contains(chat)){
			mChats.add(chat);
			add = true;
		}
		return add;
	}

	public List<DBClubChatInfo> getAll(){
		// A new list is returned so callers can change it without touching mChats, but the
		// elements are the same objects.
		ArrayList<DBClubChatInfo> copy = new ArrayList<DBClubChatInfo>();
		copy.addAll(mChats);
		return copy;
	}

    public boolean loadMore(long startMsgId) {

        List<DBClubChatInfo> more = null;
        // With nothing loaded yet, create time 0 is passed as the cursor; otherwise the oldest
        // loaded entry's create time is used.
        if (mChats.isEmpty()) {
            more = mDao.queryMoreChatHistory(mClubId, 0, startMsgId);
        } else {
            long createTime = mChats.get(0).getCreateTime();
            more = mDao.queryMoreChatHistory(mClubId, createTime, startMsgId);
        }


        if (more != null && !more.isEmpty()) {
            // Each row is inserted at index 0: with mChats [x] and more [a, b], the list becomes
            // [b, a, x].
            for (DBClubChatInfo chat : more) {
                if (chat.isInSendingState() && chat.isExpiry()) {
                    // expired while still sending: store it with state 3
                    chat.setState(3);
                    mDao.save(chat);
                }
                mChats.add(0, chat);
            }
            // True when at least one row was added; a null or empty result returns false and
            // leaves the list unchanged.
            return true;
        }
        return false;
    }

    public boolean isFistRead() {
        return mChats.isEmpty();
    }

	public boolean isAllUnread(long msgid) {
		// Compares the count returned for msgid + 1 with msgid itself; for msgid 5 the query gets
		// 6 and must return 5.
		return mDao.queryCountableClubChatList(msgid + 1, mClubId) == msgid;
	}

    public void clearFromCache() {
        if (!mChats.isEmpty()) {

            mDao.deleteFromCache(mChats);
        }
        mChats.clear();
    }

    public void clearFromDb() {
        mDao.deleteAll(mClubId);
        mChats.clear();
    }

	public void clear() {
        mChats.clear();
	}

	public void delete(long msgid) {
		 // Only the first match is removed, and the break also keeps the for-each from going on
		 // over a list just changed, which would throw ConcurrentModificationException.
		 for (DBClubChatInfo msg : mChats) {
            if (msg.getMsgid() == msgid) {
                mChats.remove(msg);
                break;
            }
        }
         mDao.queryLastClubChat(mClubId);
	}

    public int getClubId() {
        return mClubId;
    }
}
