package com.zalsabex.ui.view.buzz.newbuzz;

import android.location.Location;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.buzz.network.BuzzNeighboursRequest;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.zalsabex.buzz.ui.cell.BBBuzzEmptyItemHostNearby;
import com.zalsabex.buzz.ui.cell.BBBuzzForumSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemClubInvitingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemContentSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemGameSinglePicHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemGameUrlSharingHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemMultiPicHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemUnsupportedHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemVoiceHost;
import com.zalsabex.buzz.ui.cell.BBBuzzItemWordHost;
import com.zalsabex.buzz.ui.cell.BBBuzzLocationOffHost;
import com.zalsabex.buzz.ui.cell.BBBuzzTimeWindowItemHost;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineHostSection;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.data.RequestId;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.ui.base.SectionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Nearby buzz timeline section. m_itemHosts holds hosts in display order and mapItemHosts maps
 * item ids to weak references to the same hosts, so every add or remove here updates both.
 */
public final class NearbyBuzzSection extends BTBuzzTimeLineHostSection {
   @Override
   public final int getViewTypeCount() {
      return 12;
   }

   @Override
   public final long getItemId(int position) {
      // Placeholder rows such as the time window, empty and location-off hosts are not buzz hosts
      // and report id 0.
      SectionItem item = this.m_itemHosts.get(position);
      long ret = 0L;
      if(item instanceof BBBuzzBaseItemHost) {
         ret = ((BBBuzzBaseItemHost)item).getItemId();
      }

      return ret;
   }

   @Override
   public final void setSpecificItemDirty(long itemId) {
      // If the weak reference has been cleared, nothing is refreshed and the map entry stays.
      if(this.mapItemHosts.containsKey(itemId)) {
         BBBuzzBaseItemHost hostItem = (BBBuzzBaseItemHost)this.mapItemHosts.get(itemId).get();
         if(hostItem != null) {
            hostItem.setDirty();
            hostItem.setData(BBBuzzItemManager.getInstance().getItem(itemId));
         }
      }

   }

   @Override
   public final void updatePostedItem(long oldItemId, long newItemId) {
      // Re-keys a host from its posting id to the new item id; the host keeps its list position.
      // If the new item is not loaded yet, the old mapping stays.
      if(this.mapItemHosts.containsKey(oldItemId)) {
         BBBuzzItemInfo temp = BBBuzzItemManager.getInstance().getItem(newItemId);
         if(temp == null) {
            return;
         }

         BBBuzzBaseItemHost hostItem = (BBBuzzBaseItemHost)this.mapItemHosts.get(oldItemId).get();
         if(hostItem != null) {
            this.mapItemHosts.remove(oldItemId);
            int userId = temp.getUserId();
            boolean isMyBuddy = BuddyManager.getInstance().isBuddy(userId);
            temp.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
            temp.setIsMyBuddy(isMyBuddy);
            hostItem.setData(temp);
            hostItem.setDirty();
            this.mapItemHosts.put(newItemId, new WeakReference(hostItem));
         }
      }

   }

   @Override
   public final void addPostingItem(long itemId) {
      BBBuzzBaseItemHost oldHostItem;
      BBBuzzItemInfo data = BBBuzzItemManager.getInstance().getItem(itemId);
      if(data != null) {
         // Any host already shown for this id is destroyed first, so the id never appears twice.
         if(this.mapItemHosts.containsKey(itemId)) {
            oldHostItem = (BBBuzzBaseItemHost)this.mapItemHosts.get(itemId).get();
            if(oldHostItem != null) {
               this.m_itemHosts.remove(oldHostItem);
               oldHostItem.onDestroy();
               this.mapItemHosts.remove(itemId);
            }
         }

         oldHostItem = newInstanceFromData(data);
         // While flagged empty the list holds only placeholders, which are dropped before the
         // first real post.
         if(this.isEmpty) {
            this.mapItemHosts.clear();
            this.m_itemHosts.clear();
         }

         if(oldHostItem != null) {
            oldHostItem.setData(data);
            this.m_itemHosts.add(0, oldHostItem);
            this.mapItemHosts.put(itemId, new WeakReference(oldHostItem));
            this.isEmpty = false;
         }
      }

   }

   @Override
   public final void showEmptyView() {
      this.clear();
      this.m_itemHosts.add(new BBBuzzTimeWindowItemHost());
      this.m_itemHosts.add(new BBBuzzEmptyItemHostNearby());
   }

   @Override
   public final boolean removeSpecifiedItem(long itemId) {
      if(this.mapItemHosts.containsKey(itemId)) {
         BBBuzzBaseItemHost hostItem = (BBBuzzBaseItemHost)this.mapItemHosts.get(itemId).get();
         if(hostItem != null) {
            hostItem.onDestroy();
            this.mapItemHosts.remove(itemId);
            this.m_itemHosts.remove(hostItem);
            if(this.m_itemHosts.size() == 0) {
               this.isEmpty = true;
            }

            return true;
         }
      }

      return false;
   }

   public final void removeItemsByUserId(int userId) {
      Iterator items = this.m_itemHosts.iterator();

      while(items.hasNext()) {
         SectionItem item = (SectionItem)items.next();
         if(item instanceof BBBuzzBaseItemHost) {
            BBBuzzBaseItemHost bzItem = (BBBuzzBaseItemHost)item;
            if(bzItem.getData() != null && userId == bzItem.getData().getUserId()) {
               items.remove();
               this.mapItemHosts.remove(bzItem.getData().getItemId());
               item.onDestroy();
            }
         }
      }

      if(this.m_itemHosts.size() == 0) {
         this.isEmpty = true;
      }

   }

   /**
    * The last known location, or null when there is none or the location permission is missing.
    */
   private static Location currentLocation() {
      try {
         return LocationService.getInstance().getLocation();
      } catch (PermissionCheckException e) {
         Logger.logException(e);
         return null;
      }
   }

   private static boolean requestNeighbours(RequestId rid, float latitude, float longtitude, int cursor) {
      // A stale last refresh widens the default time window and tells listeners it expired
      int elapsed = TimeUtils.currentUnixSeconds() - DailyLifeManager.getInstance()._getInt("BUZZ_NEIGHBOUR_LAST_REFRESH_TIME", 0);
      // Times are in seconds: 14400 is 4 hours and 43200 is 12 hours. With no stored refresh time
      // the default 0 makes elapsed the whole Unix time, so the first call always counts as stale.
      if(elapsed > 14400 && DailyLifeManager.getInstance().getBuzzNeighbourTimeWindow() == 14400) {
         DailyLifeManager.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 43200);
         EventBus.getInstance().fire("BUZZ_TIME_INTERVAL_EXPIRED", null);
      }

      // The refresh time is stored before the request starts, so it changes even if start() fails.
      DailyLifeManager.getInstance()._setInt("BUZZ_NEIGHBOUR_LAST_REFRESH_TIME", TimeUtils.currentUnixSeconds());
      BuzzNeighboursRequest request = new BuzzNeighboursRequest(rid, latitude, longtitude, cursor, DailyLifeManager.getInstance().getBuzzNeighbourTimeWindow());
      return request.start();
   }

   @Override
   public final boolean requestNew(RequestId rid) {
      // Paging state is reset even when no location is available and nothing is sent.
      this.cursorBuzzId = null;
      this.m_bEnd = false;
      Location loc = currentLocation();
      if(loc != null) {
         float latitude = (float)loc.getLatitude();
         float longtitude = (float)loc.getLongitude();
         boolean requestResult = requestNeighbours(rid, latitude, longtitude, 0);
         return requestResult;
      } else {
         return false;
      }
   }

   @Override
   public final boolean requestNextWithoutCheckTheEnd(RequestId rid) {
      int cursor = this.getCursorToEndNum();
      // A negative cursor counts as 0, and a cursor of 0 sends nothing and returns false.
      if(cursor < 0) {
         cursor = 0;
      }

      boolean result = false;
      if(cursor > 0) {
         RequestId reqID = rid;
         if(rid == null) {
            reqID = new RequestId();
         }

         Location loc = currentLocation();
         if(loc != null) {
            float latitude = (float)loc.getLatitude();
            float longtitude = (float)loc.getLongitude();
            result = requestNeighbours(reqID, latitude, longtitude, cursor);
         }
      }

      return result;
   }

   @Override
   public final int loadItemsByIdList(List<Long> idlist) {
      int response = 0;
      List itemlist = BBBuzzItemManager.getInstance().loadByItemIDListKeepOrder(idlist);
      boolean keepExisting = false;
      // Only page 0 and batch 0 together replace the list; any later page or batch appends and
      // reuses live hosts.
      if(NearbyBuzzList.getInstance().getPageNumber() != 0 || NearbyBuzzList.getInstance().getBatchNumber() != 0) {
         keepExisting = true;
      }

      List newHosts = new ArrayList();
      List newItemIds = new ArrayList();
      if(itemlist != null && itemlist.size() >= 0) {
         List itemsList = new ArrayList();
         List clubList = new ArrayList();
         Iterator iterator = itemlist.iterator();

         // Items from blacklisted users are skipped and appear in neither list. Once the iterator
         // is done, missing content and club details are requested, the hosts go to
         // NearbyBuzzDataReadyTask on the loop scheduler, and the count of newly built hosts is
         // returned.
         while(true) {
            while(true) {
               BBBuzzItemInfo item;
               do {
                  if(!iterator.hasNext()) {
                     if(itemsList.size() > 0) {
                        BBBuzzNetworkAction.getInstance().requestItemContentList(new RequestId(), itemsList);
                     }

                     if(clubList.size() > 0) {
                        ClubGetInfoRequest result = new ClubGetInfoRequest(clubList, false);
                        result.start();
                     }

                     LoopScheduler.getInstance().post(new NearbyBuzzDataReadyTask(this, keepExisting, newHosts, newItemIds));
                     return response;
                  }

                  item = (BBBuzzItemInfo)iterator.next();
               } while(BuddyManager.getInstance().isBlacklisted(item.getUserId()));

               // A zero timestamp, or neither a user nor a club id, marks an item whose content is
               // not loaded; its id is queued for a content request instead of getting a host.
               if(item.getTimeStamp() != 0 && (item.getUserId() != 0 || item.getClubId() != 0)) {
                  long key = item.getItemId();
                  newItemIds.add(item.getItemId());
                  // A reused id stays in newItemIds without a new host; NearbyBuzzDataReadyTask
                  // relies on this to pair ids with newHosts.
                  if(keepExisting && this.mapItemHosts.containsKey(key) && this.mapItemHosts.get(key).get() != null) {
                     continue;
                  } else {
                     BBBuzzBaseItemHost host = newInstanceFromData(item);
                     item.parseInfo();
                     // User, club and buddy details are filled only when a user id is set.
                     if(item.getUserId() > 0) {
                        int userId = item.getUserId();
                        item.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                        if(item.isFromClub()) {
                           BTClubInfo clubInfo = new BTClubInfo(item.getClubId());
                           // A dummy club is still copied into the item, and its id is queued for
                           // a club info request.
                           if(clubInfo.isDummy()) {
                              clubList.add(Integer.valueOf(item.getClubId()));
                           }

                           item.setClubAvatarId(clubInfo.getIcon());
                           item.setClubName(clubInfo.getName());
                           item.setLatitude(clubInfo.getLatitude());
                           item.setLongitude(clubInfo.getLongtitude());
                        }

                        item.setIsMyBuddy(BuddyManager.getInstance().isBuddy(userId));
                     }

                     host.setData(item);
                     newHosts.add(host);
                     ++response;
                  }
               } else {
                  itemsList.add(item.getItemId());
               }
            }
         }
      } else {
         LoopScheduler.getInstance().post(new NearbyBuzzDataReadyTask(this, keepExisting, newHosts, newItemIds));
         return response;
      }
   }

   /**
    * Maps the item type to a host. Type 3 and unknown types get the unsupported host, so this
    * never returns null.
    */
   private static BBBuzzBaseItemHost newInstanceFromData(BBBuzzItemInfo itemInfo) {
      BBBuzzBaseItemHost hostItem = null;
      switch(itemInfo.getItemType()) {
      case 0:
         hostItem = new BBBuzzItemWordHost();
         break;
      case 1:
         hostItem = new BBBuzzItemMultiPicHost();
         break;
      case 2:
         hostItem = new BBBuzzItemVoiceHost();
         break;
      case 3:
      default:
         break;
      case 4:
         hostItem = new BBBuzzItemGameSinglePicHost();
         break;
      case 5:
         hostItem = new BBBuzzItemContentSharingHost();
         break;
      case 6:
         hostItem = new BBBuzzItemGameUrlSharingHost();
         break;
      case 7:
         hostItem = new BBBuzzItemClubInvitingHost();
         break;
      case 8:
         hostItem = new BBBuzzForumSharingHost();
      }

      if(hostItem == null) {
         hostItem = new BBBuzzItemUnsupportedHost();
      }

      hostItem.setFromSource(1);
      return hostItem;
   }

   @Override
   public final boolean removeItemList(List<Long> itemIdList) {
      // Returns true if at least one live host was removed. A null or empty list changes nothing,
      // and ids whose weak reference was cleared keep their map entry.
      boolean isRemoved = false;
      if(itemIdList != null && itemIdList.size() != 0) {
         Iterator ids = itemIdList.iterator();

         while(ids.hasNext()) {
            long id = ((Long)ids.next()).longValue();
            if(this.mapItemHosts.containsKey(id)) {
               BBBuzzBaseItemHost oldHostItem = (BBBuzzBaseItemHost)this.mapItemHosts.get(id).get();
               if(oldHostItem != null) {
                  this.m_itemHosts.remove(oldHostItem);
                  oldHostItem.onDestroy();
                  this.mapItemHosts.remove(id);
                  isRemoved = true;
               }
            }
         }

         if(this.m_itemHosts.size() == 0) {
            this.isEmpty = true;
         }
      }

      return isRemoved;
   }

   public final void showLocationOffView(int code) {
      // Replaces all rows with a single location-off host carrying the given code.
      this.clear();
      BBBuzzLocationOffHost hostItem = new BBBuzzLocationOffHost();
      hostItem.setData(code);
      this.m_itemHosts.add(hostItem);
   }
}
