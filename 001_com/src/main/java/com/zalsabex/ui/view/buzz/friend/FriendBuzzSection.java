/*
 * Keeps the friend buzz timeline as a list of item hosts, paired with a map from item id to weak
 * host references; both are kept in step as items are loaded, posted, updated and removed.
 * loadLocalItems reads stored items after a cursor and hands the built hosts to
 * FriendBuzzDataReadyTask on the loop scheduler. loadItemsByIdList builds and sorts hosts in
 * place. The isEmpty flag marks leftover content that the first real item clears. Item type
 * numbers choose the host class.
 */
package com.zalsabex.ui.view.buzz.friend;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.zalsabex.buzz.ui.cell.BBBuzzEmptyItemHost;
import com.zalsabex.buzz.ui.cell.BBBuzzForumSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemClubInvitingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemContentSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemGameSinglePicHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemGameUrlSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemMultiPicHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemUnsupportedHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemVoiceHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemWordHost;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineHostSection;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.SectionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FriendBuzzSection extends BTBuzzTimeLineHostSection {

    @Override
    public final int getViewTypeCount() {
        return 12;
    }

    @Override
    public final long getItemId(final int position) {
        // Rows that are not BBBuzzBaseItemHost report id 0.
        final SectionItem item = this.m_itemHosts.get(position);
        long itemId = 0;
        if (item instanceof BBBuzzBaseItemHost) {
            itemId = ((BBBuzzBaseItemHost) item).getItemId();
        }
        return itemId;
    }

    @Override
    public final void setSpecificItemDirty(final long itemId) {
        // Only a host still reachable through its weak reference is refreshed. It is marked dirty,
        // then given the manager's current data for the id.
        if (this.mapItemHosts.containsKey(itemId)) {
            final BBBuzzBaseItemHost itemHost = (BBBuzzBaseItemHost) this.mapItemHosts.get(itemId).get();
            if (itemHost != null) {
                itemHost.setDirty();
                final BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(itemId);
                itemHost.setData(itemInfo);
            }
        }
    }

    @Override
    public final void updatePostedItem(final long tempItemID, final long remoteItemId) {
        // Moves a locally posted item to its server id. The same host object stays in the list,
        // receives the remote item's data with its author's user info, and is re-keyed in the map
        // from tempItemID to remoteItemId. Nothing changes if the temp id is unmapped, the manager
        // has no remote item, or the host was collected.
        if (this.mapItemHosts.containsKey(tempItemID)) {
            final BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(remoteItemId);
            if (itemInfo != null) {
                final BBBuzzBaseItemHost itemHost = (BBBuzzBaseItemHost) this.mapItemHosts.get(tempItemID).get();
                if (itemHost != null) {
                    this.mapItemHosts.remove(tempItemID);
                    final int userId = itemInfo.getUserId();
                    itemInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                    itemHost.setData(itemInfo);
                    itemHost.setDirty();
                    this.mapItemHosts.put(remoteItemId, new WeakReference<BBBuzzBaseItemHost>(itemHost));
                }
            }
        }
    }

    @Override
    public final void addPostingItem(final long tempItemID) {
        // Builds a host for an item being posted and puts it at the top of the list. A live host
        // already mapped to the same temp id is destroyed and removed first, so repeated calls
        // leave a single entry.
        final BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(tempItemID);
        if (itemInfo != null) {
            if (this.mapItemHosts.containsKey(tempItemID)) {
                final BBBuzzBaseItemHost itemHost = (BBBuzzBaseItemHost) this.mapItemHosts.get(tempItemID).get();
                if (itemHost != null) {
                    this.m_itemHosts.remove(itemHost);
                    itemHost.onDestroy();
                    this.mapItemHosts.remove(tempItemID);
                }
            }
            final BBBuzzBaseItemHost itemHost = createItemHost(itemInfo);
            // The empty check runs after the old host is removed, which wipes any leftover rows
            // before the new one is inserted.
            if (this.isEmpty) {
                this.mapItemHosts.clear();
                this.m_itemHosts.clear();
            }

            if (itemHost != null) {
                // Author info is taken from the current user's id, not from the item's own user
                // id.
                itemInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(MyInfoManager.getMyUserId()));
                itemHost.setData(itemInfo);
                this.m_itemHosts.add(0, itemHost);
                this.mapItemHosts.put(tempItemID, new WeakReference<BBBuzzBaseItemHost>(itemHost));
                this.isEmpty = false;
            }
        }
    }

    @Override
    public final void showEmptyView() {
        // Leaves a single empty-item host as the only row.
        this.clear();
        this.m_itemHosts.add(new BBBuzzEmptyItemHost());
    }

    @Override
    public final boolean removeSpecifiedItem(final long itemId) {
        boolean isDelete = false;
        // Returns true only when a live host was found and destroyed. A collected or unmapped id
        // returns false and leaves the list untouched. Removing the last row flags the section
        // empty.
        if (this.mapItemHosts.containsKey(itemId)) {
            final BBBuzzBaseItemHost item = (BBBuzzBaseItemHost) this.mapItemHosts.get(itemId).get();
            if (item != null) {
                item.onDestroy();
                this.mapItemHosts.remove(itemId);
                this.m_itemHosts.remove(item);
                isDelete = true;
                if (this.m_itemHosts.size() == 0) {
                    this.isEmpty = true;
                }
            }
        }
        return isDelete;
    }

    public final void removeItemsByUserIds(final List<Integer> userIds) {
        // Iterator removal lets rows be dropped during the walk without a
        // ConcurrentModificationException. Each buzz row written by one of the given users is
        // removed from the list and the map, then destroyed.
        final Iterator<SectionItem> iterator = this.m_itemHosts.iterator();
        while (iterator.hasNext()) {
            final SectionItem item = iterator.next();
            if (item instanceof BBBuzzBaseItemHost) {
                final BBBuzzBaseItemHost itemHost = (BBBuzzBaseItemHost) item;
                if (userIds.contains(itemHost.getData().getUserId())) {
                    iterator.remove();
                    this.mapItemHosts.remove(itemHost.getData().getItemId());
                    itemHost.onDestroy();
                }
            }
        }

        if (this.m_itemHosts.size() == 0) {
            this.isEmpty = true;
        }
    }

    @Override
    public final boolean requestNew(final RequestId requestId) {
        RequestId taskId = requestId;
        if (taskId == null) {
            taskId = new RequestId();
        }

        // Resetting the cursor and the end flag makes paging start again. A null requestId gets a
        // fresh RequestId.
        this.cursorBuzzId = null;
        this.m_bEnd = false;

        return BBBuzzItemManager.getInstance().requestIDList(taskId, null);
    }

    public final boolean requestPublicAccountBuzz(final RequestId requestId, final RequestId requestIdList) {
        RequestId taskId = requestId;
        if (taskId == null) {
            taskId = new RequestId();
        }

        this.cursorBuzzId = null;
        this.m_bEnd = false;
        final int country = PhoneRegionHelper.getCountryCode(MyInfoManager.getInstance().getAccount2());
        // The public account list is tagged with the account's country code, or with "test" in
        // test mode.
        final String tag = SignatureVerifier.testMode ? "test" : Integer.toString(country);

        final boolean successList = BBBuzzNetworkAction.getInstance().requestPublicAccountItemList(requestIdList, tag);
        // Because && short-circuits, the id list is requested only if the public account request
        // succeeded. The result is true only when both succeed.
        return successList && BBBuzzItemManager.getInstance().requestIDList(taskId, null);
    }

    @Override
    public final boolean requestNextWithoutCheckTheEnd(final RequestId requestId) {
        // Asks for 20 more ids than the cursor-to-end count. A negative count counts as 0, so -3
        // gives 20 and 15 gives 35. The end flag is not checked here.
        int num = this.getCursorToEndNum();
        if (num < 0) {
            num = 0;
        }
        num += 20;

        RequestId taskId = requestId;
        if (taskId == null) {
            taskId = new RequestId();
        }

        return BBBuzzItemManager.getInstance().requestIDList(taskId, this.getCursor(), num);
    }

    /**
     * Loads up to 20 stored items after the cursor taken from the last row, and returns how many
     * new hosts it built. Adding those hosts to the section is left to FriendBuzzDataReadyTask.
     * That task is posted even when nothing was found, but not when the section has ended or its
     * last row is not a buzz host.
     */
    public final int loadLocalItems(final int requestIndex) {
        int nNewItem = 0;

        if (!this.m_bEnd) {
            long cursorBuzzId = 0;

            // get the start item id
            final int nCount = this.m_itemHosts.size();
            if (nCount > 0) {
                final SectionItem sectionItem = this.m_itemHosts.get(nCount - 1);
                if (sectionItem instanceof BBBuzzBaseItemHost) {
                    cursorBuzzId = ((BBBuzzBaseItemHost) sectionItem).getData().getItemId();
                } else {
                    // Without a buzz host in the last row there is no cursor, so 0 is returned and
                    // no task is posted.
                    return nNewItem;
                }
            }

            // load more items
            final List<BBBuzzItemInfo> list = BBBuzzItemManager.getInstance().load(0, cursorBuzzId, 20);
            final List<BBBuzzBaseItemHost> newItemHosts = new ArrayList<BBBuzzBaseItemHost>();
            final List<Long> itemIdList = new ArrayList<Long>();
            if ((list != null) && (list.size() > 0)) {
                long id;
                for (final BBBuzzItemInfo itemInfo : list) {
                    id = itemInfo.getItemId();
                    // Items with no timestamp, or in state 1, are left out, and their ids are not
                    // listed either.
                    if ((itemInfo.getTimeStamp() == 0) || (itemInfo.getItemState() == 1)) {
                        continue;
                    }

                    // The id is recorded before the live-host check, so itemIdList can hold more
                    // ids than newItemHosts holds hosts.
                    itemIdList.add(id);
                    if (this.mapItemHosts.containsKey(id)) {
                        if (this.mapItemHosts.get(id).get() != null) {
                            continue;
                        }
                    }

                    final BBBuzzBaseItemHost itemHost = createItemHost(itemInfo);
                    itemInfo.parseInfo();
                    fillUserInfo(itemInfo);
                    itemHost.setData(itemInfo);
                    newItemHosts.add(itemHost);
                    nNewItem++;
                }

                // A page shorter than 20 is treated as the last one. For example, 12 items set
                // m_bEnd, and later calls return 0 until requestNew or requestPublicAccountBuzz
                // resets it. Filtered items still count toward the 20.
                if (list.size() < 20) {
                    this.m_bEnd = true;
                }
            } else {
                this.m_bEnd = true;
            }
            LoopScheduler.getInstance().post(new FriendBuzzDataReadyTask(this, newItemHosts, itemIdList, requestIndex));
        }

        return nNewItem;
    }

    @Override
    public final int loadItemsByIdList(final List<Long> itemIds) {
        // Builds hosts for the given ids directly on the section and returns how many were added.
        // Ids reported by checkIDList are first removed from the map and the list, even when
        // nothing loads.
        int nNewItemCounts = 0;

        final List<BBBuzzItemInfo> list = BBBuzzItemManager.getInstance().loadByItemIDList(itemIds);

        final List<Long> deleteItemIDs = BBBuzzItemManager.getInstance().checkIDList(itemIds);
        if ((deleteItemIDs != null) && (deleteItemIDs.size() > 0)) {
            for (final Long deleteItemId : deleteItemIDs) {
                if (this.mapItemHosts.containsKey(deleteItemId)) {
                    final SectionItem itemHost = this.mapItemHosts.get(deleteItemId).get();
                    this.m_itemHosts.remove(itemHost);
                    this.mapItemHosts.remove(deleteItemId);
                }
            }
        }

        final List<Long> reloadItemId = new ArrayList<Long>();
        if ((list == null) || (list.size() <= 0)) {
            return nNewItemCounts;
        }

        long id;
        for (final BBBuzzItemInfo itemInfo : list) {
            // An item missing its timestamp or user id gets no host now. Its id is collected so
            // that its content is requested from the network below.
            if ((itemInfo.getTimeStamp() == 0) || (itemInfo.getUserId() == 0)) {
                reloadItemId.add(itemInfo.getItemId());
                continue;
            }

            id = itemInfo.getItemId();
            // A live host already shown for this id is kept. A map entry whose host was collected
            // is discarded, so that a new host replaces it.
            if (this.mapItemHosts.containsKey(id)) {
                if (this.mapItemHosts.get(id).get() != null) {
                    continue;
                } else {
                    this.mapItemHosts.remove(id);
                }
            }

            // Drop leftover content when the section is marked empty
            if (this.isEmpty) {
                this.mapItemHosts.clear();
                this.m_itemHosts.clear();
                this.isEmpty = false;
            }
            final BBBuzzBaseItemHost itemHost = createItemHost(itemInfo);
            itemInfo.parseInfo();
            fillUserInfo(itemInfo);
            itemHost.setData(itemInfo);

            // Keying by item id lets later updates, removals and duplicate checks find this host.
            this.mapItemHosts.put(itemInfo.getItemId(), new WeakReference<BBBuzzBaseItemHost>(itemHost));
            this.m_itemHosts.add(itemHost);

            nNewItemCounts++;
        }

        // request content for items missing a timestamp or user
        if (reloadItemId.size() > 0) {
            BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), reloadItemId);
        }

        if (nNewItemCounts > 0) {
            // New hosts were appended at the end, so the list is re-sorted to put them in timeline
            // order.
            Collections.sort(this.m_itemHosts, new BuzzItemComparator(this));
        }

        return nNewItemCounts;
    }

    /**
     * Fills in an item's buddy flag and display identity. A club item whose club is found in the
     * local database shows the club's icon and name, and its user id is replaced by the club id.
     * Otherwise a positive user id is resolved to user info.
     */
    private static void fillUserInfo(final BBBuzzItemInfo itemInfo) {
        final boolean isBuddy = BuddyManager.getInstance().isBuddy(itemInfo.getUserId());
        itemInfo.setIsMyBuddy(isBuddy);
        final DBClubInfo clubInfo = itemInfo.isFromClub()
                ? DatabaseManager.getInstance().getClubInfoDao().get(itemInfo.getClubId()) : null;
        if (clubInfo != null) {
            final long avatarId = clubInfo.getIcon();
            final String name = clubInfo.getName();
            final BBUserInfo userInfo = new BBUserInfo();
            userInfo.setAvatar(avatarId);
            userInfo.setName(name);
            userInfo.setUserId(clubInfo.getClubId());
            itemInfo.setUserId(clubInfo.getClubId());
            itemInfo.setUserInfo(userInfo);
        } else {
            if (itemInfo.getUserId() > 0) {
                final int userId = itemInfo.getUserId();
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);

                // When the info is missing or not a valid version, a buddy's stored info is
                // preferred, then the user info manager's. The chosen value is then written back
                // to the cache.
                if ((userInfo == null) || !userInfo.isValidVersion()) {
                    if (BuddyManager.getInstance().isBuddy(userId)) {
                        userInfo = BuddyManager.getInstance().getBuddy(userId).getUserInfo();
                    }
                    if (userInfo == null) {
                        userInfo = UserInfoManager.getInstance().getUserInfo(userId);
                    }

                    UserInfoManager.getInstance().putCachedUserInfo(userInfo, userId);
                }
                itemInfo.setUserInfo(userInfo);
            }
        }
    }

    /**
     * Maps item types 0, 1, 2 and 4 to 8 to their host classes. Type 3 or any other value falls
     * back to BBBuzzItemUnsupportedHost, so the result is never null.
     */
    private static BBBuzzBaseItemHost createItemHost(final BBBuzzItemInfo itemInfo) {
        BBBuzzBaseItemHost itemHost = null;

        switch (itemInfo.getItemType()) {
            case 0: {
                itemHost = new BBBuzzItemWordHost();
                break;
            }
            case 1: {
                itemHost = new BBBuzzItemMultiPicHost();
                break;
            }
            case 2: {
                itemHost = new BBBuzzItemVoiceHost();
                break;
            }
            case 4: {
                itemHost = new BBBuzzItemGameSinglePicHost();
                break;
            }
            case 5: {
                itemHost = new BBBuzzItemContentSharingHost();
                break;
            }
            case 6: {
                itemHost = new BBBuzzItemGameUrlSharingHost();
                break;
            }
            case 7: {
                itemHost = new BBBuzzItemClubInvitingHost();
                break;
            }
            case 8: {
                itemHost = new BBBuzzForumSharingHost();
                break;
            }
        }

        if (itemHost == null) {
            itemHost = new BBBuzzItemUnsupportedHost();
        }

        return itemHost;
    }

    @Override
    public final boolean removeItemList(final List<Long> itemIds) {
        // A null or empty id list returns false before any work, and the empty flag is left as it
        // was.
        if ((itemIds == null) || (itemIds.size() == 0)) {
            return false;
        }

        boolean isDeleted = false;
        // As in removeSpecifiedItem, each id removes only a live host. The result is true if at
        // least one host was removed, and emptying the list flags the section empty.
        for (final Long itemId : itemIds) {
            if (this.mapItemHosts.containsKey(itemId)) {
                final BBBuzzBaseItemHost item = (BBBuzzBaseItemHost) this.mapItemHosts.get(itemId).get();
                if (item != null) {
                    this.m_itemHosts.remove(item);
                    item.onDestroy();
                    this.mapItemHosts.remove(itemId);
                    isDeleted = true;
                }
            }
        }

        if (this.m_itemHosts.size() == 0) {
            this.isEmpty = true;
        }
        return isDeleted;
    }
}
