package com.zalsabex.buzz.manager;

import PBData.bee_club_db.Buzz;

import com.sellevel.dailylife.Cursor;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The buzz items of the signed-in user's buzz database: reads, stores and deletes them, and asks
 * the server for the ids of the friends' timeline.
 */
public class BBBuzzItemManager {

    /** How many ids one timeline request asks for when the caller names no count. */
    private static final int PAGE_SIZE = 20;

    private static BBBuzzItemManager sInstance;

    /** Delete requests sent for posted items: request id to item id. */
    private final Map<Long, Long> mDeleteMap = new HashMap<Long, Long>();

    private volatile RequestId mAuthRefreshRequestId;

    private BBBuzzItemManager() {
    }

    public static synchronized BBBuzzItemManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzItemManager();
        }
        return sInstance;
    }

    /** Null when the item is not stored. */
    public BBBuzzItemInfo getItem(long itemId) {
        return DatabaseManager.getBuzzItemDao().get(itemId);
    }

    public void save(BBBuzzItemInfo itemInfo) {
        DatabaseManager.getBuzzItemDao().save(itemInfo);
    }

    /** Reloads the item, with its media and comments, from the database. */
    public void refresh(BBBuzzItemInfo itemInfo) {
        DatabaseManager.getBuzzItemDao().refresh(itemInfo);
    }

    public void deleteItem(long itemId) {
        DatabaseManager.getBuzzItemDao().delete(itemId);
    }

    /** Forgets every stored item of these users (buddies that were deleted). */
    public void deleteItemsByUserIDList(List<Integer> userIds) {
        DatabaseManager.getBuzzItemDao().deleteByUserIds(userIds);
    }

    /** Remembers which item a delete request is for, until the server answers it. */
    public void addItemToDeleteMap(long requestId, long itemId) {
        synchronized (mDeleteMap) {
            mDeleteMap.put(requestId, itemId);
        }
    }

    /**
     * The id of the latest request for the newest timeline ids; listeners take its answer as a
     * refresh from the top.
     */
    public RequestId getAuthRefreshRequestId() {
        return mAuthRefreshRequestId;
    }

    /** Asks for one page of timeline ids after the cursor (null: from the newest). */
    public boolean requestIDList(RequestId requestId, Cursor cursor) {
        return requestIDList(requestId, cursor, PAGE_SIZE);
    }

    public boolean requestIDList(RequestId requestId, Cursor cursor, int count) {
        if (cursor == null) {
            mAuthRefreshRequestId = requestId;
        }
        return BBBuzzNetworkAction.getInstance().requestItemIdList(requestId, cursor, count);
    }

    /**
     * Newest first: the stored items (of one user when userId is above 0) older than the item
     * cursorItemId (0: from the newest), at most count of them (0: all).
     */
    public List<BBBuzzItemInfo> load(int userId, long cursorItemId, int count) {
        int before = 0;
        if (cursorItemId != 0) {
            BBBuzzItemInfo cursorItem = getItem(cursorItemId);
            // An unknown cursor leaves nothing older to load.
            if (cursorItem == null) {
                return new ArrayList<BBBuzzItemInfo>();
            }
            before = cursorItem.getTimeStamp();
        }
        return DatabaseManager.getBuzzItemDao().getOlder(userId, before, count);
    }

    /** One user's stored items, newest first, as load gives them. */
    public List<BBBuzzItemInfo> loadTimeline(int userId, long cursorItemId, int count) {
        return load(userId, cursorItemId, count);
    }

    /** The stored items among the ids, in no particular order. */
    public List<BBBuzzItemInfo> loadByItemIDList(List<Long> itemIds) {
        return DatabaseManager.getBuzzItemDao().getByIds(itemIds);
    }

    /** The stored items among the ids, in the order of the ids; missing ones are left out. */
    public List<BBBuzzItemInfo> loadByItemIDListKeepOrder(List<Long> itemIds) {
        Map<Long, BBBuzzItemInfo> byId = new HashMap<Long, BBBuzzItemInfo>();
        for (BBBuzzItemInfo item : loadByItemIDList(itemIds)) {
            byId.put(item.getItemId(), item);
        }
        List<BBBuzzItemInfo> items = new ArrayList<BBBuzzItemInfo>();
        for (Long itemId : itemIds) {
            BBBuzzItemInfo item = byId.get(itemId);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** The ids among these that are no longer stored (deleted meanwhile). */
    public List<Long> checkIDList(List<Long> itemIds) {
        List<Long> stored = new ArrayList<Long>();
        for (BBBuzzItemInfo item : loadByItemIDList(itemIds)) {
            stored.add(item.getItemId());
        }
        List<Long> gone = new ArrayList<Long>();
        for (Long itemId : itemIds) {
            if (!stored.contains(itemId)) {
                gone.add(itemId);
            }
        }
        return gone;
    }

    /**
     * Stores a club's buzz posts as items (their content is the post text) and tells the
     * listeners of the request that its items arrived.
     */
    public void setClubItemContent(List<Buzz> buzzList, RequestId requestId) {
        for (Buzz buzz : buzzList) {
            BBBuzzItemInfo itemInfo = getItem(buzz.buzzid);
            if (itemInfo == null) {
                itemInfo = new BBBuzzItemInfo(buzz.buzzid);
            }
            itemInfo.setClubId(buzz.clubid);
            itemInfo.setUserId(buzz.userid);
            itemInfo.setTimeStamp(buzz.ctime);
            if (buzz.content != null) {
                itemInfo.setMemo(buzz.content.utf8());
            }
            save(itemInfo);
        }
        EventBus2.getNetworkBus().postEvent("on_buzz_item_list_arrival", new BusEvent(requestId));
    }
}
