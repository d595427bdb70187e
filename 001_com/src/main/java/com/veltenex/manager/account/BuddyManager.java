/*
 * Keeps the signed-in user's buddy and service lists in two in-memory maps keyed by user id,
 * filled lazily from the buddy DAO and rebuilt when the server sends a full list. handleBuddyList
 * and handleServiceList turn server entries into BBBuddyIdInfo objects and diff them against
 * stored rows with diffBuddyLists. They pass the additions and removals to the DAO's mergeBuddies,
 * swap in a fresh map, then fetch user info for the ids that need it. Online status, signatures,
 * options and aliases touch only entries already in the buddy map. A blacklist is kept as a
 * synchronized list mirrored as JSON into a SharedPreferences file named from the current user id.
 * logout drops the singleton, so the next getInstance starts with empty maps and reloads the
 * blacklist for whichever account is then signed in.
 */
package com.veltenex.manager.account;

import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddyInfo;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoList$BuddySimpleInfo;
import Auth.Buddy.S2C.UserSignatureInfo;
import Auth.Buddy.S2C.UserStatusInfo;

import Service.S2C.ServiceInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.DataHelper;
import com.veltenex.data.RequestId;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.Request;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.BuddyDao;
import com.veltenex.orm.main.UserDatabase;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buddy数据管理
 */
public class BuddyManager implements LogoutListener {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile BuddyManager instance = null;

    public static BuddyManager getInstance() {
        if (instance == null) {
            synchronized (BuddyManager.class) {
                if (instance == null) {
                    instance = new BuddyManager();
                }
            }
        }
        return instance;
    }

    //BLACKLIST

    static final String SHARED_PREFERENCE_NAME = "blacklist_";
    /**
     * Preferences key whose value is a JSON object of the form {"list":[ids...]}.
     */
    static final String PREFS_BLACK_LIST = "blacklist_users";
    private static final String BLACKLIST_JSON_FIELD = "list";
    /**
     * Preferences key holding the unix seconds of the last blacklist save or request; 0 means the
     * blacklist must be requested again.
     */
    private static final String PREFS_BLACK_LIST_ALARM_TIME = "time";
    /**
     * Stays null until the first getBlacklist call loads it from preferences; volatile for the
     * same double-checked pattern as the instance.
     */
    private volatile List<Integer> blacklist = null;

    /**
     * Sends the blacklist request and returns its id so the reply can be matched to it, or null
     * when requestBlackList returns false.
     */
    public static RequestId loadAccount() {
        RequestId requestId = new RequestId();
        if (!AuthRequests.getInstance().requestBlackList(requestId)) {
            return null;
        } else {
            return requestId;
        }
    }

    /**
     * Requests the blacklist only while the stored time is 0, meaning never set or cleared by
     * resetBlacklistTime. It then stamps the current seconds, so later calls send nothing until
     * the next reset.
     */
    public static void initBlacklistTime() {
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME + MyInfoManager.getInstance().getUserId2(), Context.MODE_PRIVATE);
        if (sharedPreferences.getInt(PREFS_BLACK_LIST_ALARM_TIME, 0) == 0) {
            AuthRequests.getInstance().requestBlackList(new RequestId());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(PREFS_BLACK_LIST_ALARM_TIME, TimeUtils.currentUnixSeconds());
            editor.apply();
        }
    }

    /**
     * Storing 0 makes the next initBlacklistTime call request the blacklist again.
     */
    public static void resetBlacklistTime() {
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME + MyInfoManager.getInstance().getUserId2(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PREFS_BLACK_LIST_ALARM_TIME, 0);
        editor.apply();
    }

    /**
     * Replaces the contents of the existing synchronized list rather than the list object, so
     * callers holding the result of getBlacklist see the change. If the JSON cannot be built, the
     * method returns before apply: memory holds the new list while preferences keep the old one.
     */
    public final synchronized void setBlacklist(List<Integer> blacklist) {
        // getBlacklist may first load the stored list from preferences; it is cleared right after.
        getBlacklist().clear();
        if (blacklist != null) {
            getBlacklist().addAll(blacklist);
        }
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME + MyInfoManager.getInstance().getUserId2(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BLACKLIST_JSON_FIELD, new JSONArray(getBlacklist()));
        } catch (JSONException e) {
            Logger.error(e);
            return;
        }
        editor.putString(PREFS_BLACK_LIST, jsonObject.toString());
        editor.putInt(PREFS_BLACK_LIST_ALARM_TIME, TimeUtils.currentUnixSeconds());
        editor.apply();
    }

    /**
     * A user already on the list returns at once, leaving preferences untouched.
     */
    public final synchronized void addToBlacklist(int userId) {
        if (getBlacklist().contains(userId)) {
            return;
        }
        getBlacklist().add(userId);
        // Also removes the user through the BuddyManager in com.veltenex.manager, a separate class
        // from this one.
        com.veltenex.manager.BuddyManager.getInstance().removeBuddyIds(Collections.singletonList(userId));
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME + MyInfoManager.getInstance().getUserId2(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(BLACKLIST_JSON_FIELD, new JSONArray(getBlacklist()));
        } catch (JSONException e) {
            Logger.error(e);
            return;
        }
        editor.putString(PREFS_BLACK_LIST, jsonObject.toString());
        editor.putInt(PREFS_BLACK_LIST_ALARM_TIME, TimeUtils.currentUnixSeconds());
        editor.apply();
    }

    /**
     * Removes the id from the blacklist, stored the same way as setBlacklist.
     */
    public final void unblockUser(int userId) {
        // Works on a copy, then hands it to the synchronized setBlacklist, which replaces the
        // contents and writes preferences.
        List<Integer> list = new ArrayList<Integer>(getBlacklist());
        // Integer.valueOf makes this remove by value; remove(int) would remove by index.
        list.remove(Integer.valueOf(userId));
        setBlacklist(list);
    }

    /**
     * Reads the id array back from the JSON stored by setBlacklist. An empty or missing value
     * gives an empty list. On a parse error the ids read so far are returned and the error is
     * logged.
     */
    private static List<Integer> loadBlacklist() {
        SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME + MyInfoManager.getInstance().getUserId2(), Context.MODE_PRIVATE);
        List<Integer> blacklist1 = new ArrayList<Integer>();
        String storedList = sharedPreferences.getString(PREFS_BLACK_LIST, "");
        if (!TextUtils.isEmpty(storedList)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(storedList);
                JSONArray jsonArray = jsonObject.getJSONArray(BLACKLIST_JSON_FIELD);
                for (int i = 0; i < jsonArray.length(); i++) {
                    blacklist1.add((Integer) jsonArray.get(i));
                }
                Logger.info("BlackList loaded from Shared Pref: %s", blacklist1.toString());
            } catch (JSONException e) {
                Logger.error("Error Parsing Json in SharedPref " + PREFS_BLACK_LIST + " %s", e.toString());
            }
        }
        return blacklist1;
    }

    /**
     * Double-checked lazy load. The list is wrapped with Collections.synchronizedList, so each
     * single call such as contains or add is synchronized on the list.
     */
    public final List<Integer> getBlacklist() {
        if(blacklist == null) {
            synchronized (this) {
                if (blacklist == null) {
                    blacklist = Collections.synchronizedList(loadBlacklist());
                }
            }
        }
        return blacklist;
    }

    /**
     * The requestId is passed on only when the user is not on the local blacklist; otherwise the
     * call returns 228 without sending anything.
     */
    public final int checkPermission(int userId, RequestId requestId) {
        if (getBlacklist().contains(userId)) {
            return 228;      // blacklisted users are answered locally
        }
        return AuthRequests.getInstance().banUser(requestId, userId);
    }

    public final boolean isBlacklisted(int userId) {
        return getBlacklist().contains(userId);
    }

    @Override
    public void logout() {
        // Clears only the singleton reference; the maps and blacklist go with the old instance,
        // and the next getInstance builds a new one.
        BuddyManager.instance = null;
    }

    // ===============================================
    // === LOAD BUDDY LIST AND SET UP
    // ===============================================

    /**
     * Mapping: userId <=> BBBuddyInfo
     */
    private ConcurrentHashMap<Integer, BBBuddyIdInfo> buddyMap;
    /**
     * Same shape as buddyMap, holding entries for service accounts.
     */
    private ConcurrentHashMap<Integer, BBBuddyIdInfo> serviceMap;
    /**
     * Tag of the latest buddy-list request, "buddy_request_" followed by the unix seconds used as
     * its request id.
     */
    private String requestTag;
    /**
     * Sorts by user id ascending, the order diffBuddyLists relies on.
     */
    private Comparator<BBBuddyIdInfo> comparator = new BuddyComparator(this);

    /**
     * Registers for logout before building the maps; the constructor args are initial capacity 10,
     * load factor 0.75 and concurrency level 3.
     */
    private BuddyManager() {
        LogoutManager.getInstance().addListener(this);
        buddyMap = new ConcurrentHashMap<>(10, 0.75f, 3);
        serviceMap = new ConcurrentHashMap<>(10, 0.75f, 3);
    }

    /**
     * Drops the cached buddy and service maps; loadBuddies and loadServices refill them from the
     * database.
     */
    public final void clearCache() {
        // Replaces the maps instead of clearing them, so a thread iterating an old map keeps its
        // contents. isBuddy, getBuddyIds, isService and getServiceIds reload from the database
        // when they find a map empty.
        buddyMap = new ConcurrentHashMap<>(10, 0.75f, 3);
        serviceMap = new ConcurrentHashMap<>(10, 0.75f, 3);
    }

    /**
     * Rows of type 0 are the buddy rows. A null query result leaves the current map as it is. The
     * new map is sized to the row count plus 10 with load factor 0.95.
     */
    private void loadBuddyMap() {
        List<BBBuddyIdInfo> buddies = UserDatabase.getBuddyDao().queryByType(new int[]{0});
        if (buddies != null) {
            ConcurrentHashMap<Integer, BBBuddyIdInfo> map = new ConcurrentHashMap<>(buddies.size() + 10, 0.95f, 3);
            for (BBBuddyIdInfo info : buddies) {
                map.put(info.getUserId(), info);
            }
            buddyMap = map;
        }
    }

    /**
     * Runs synchronously; the callback runs on the same thread after the map is replaced.
     */
    public final void loadBuddies(Runnable onCompletion) {
        loadBuddyMap();
        if (onCompletion != null) {
            onCompletion.run();
        }
    }

    /**
     * The current unix seconds serve both as the protocol request id and as the tag suffix, so two
     * calls within the same second get the same tag. When forceDownload is false, the online list
     * and signatures (argument 0) are requested as well.
     */
    public final void requestBuddyList(boolean forceDownload) {
        int requestId = TimeUtils.currentUnixSeconds();
        requestTag = TAG_REQUEST_BUDDY_LIST_PREFIX + requestId;
        AuthRequests.getInstance();
        String tag = requestTag;
        RequestBuddySimpleInfoList$Builder builder = new RequestBuddySimpleInfoList$Builder();
        builder.RequestId = requestId;
        TcpClient.getInstance().sendCommandWithCallback(100, builder.build(), new Request(100), tag);
        if (!forceDownload) {
            AuthRequests.requestBuddyOnlineList();
            AuthRequests.requestBuddySignature(0);
        }

    }
    /**
     * Builds the service map from queryAll, so it holds every row the DAO returns; a null DAO or
     * null result leaves the map unchanged.
     */
    private void loadServiceMap() {
        if (UserDatabase.getBuddyDao() != null) {
            List<BBBuddyIdInfo> services = UserDatabase.getBuddyDao().queryAll();
            if (services != null) {
                ConcurrentHashMap<Integer, BBBuddyIdInfo> map = new ConcurrentHashMap<>(services.size() + 10, 0.95f, 3);
                for (BBBuddyIdInfo info : services) {
                    map.put(info.getUserId(), info);
                }
                serviceMap = map;
            }
        }
    }

    public final void loadServices(Runnable onCompletion) {
        loadServiceMap();
        if (onCompletion != null) {
            onCompletion.run();
        }
    }

    /**
     * Writes the row before putting it in the map and does not check whether the user is already a
     * buddy.
     */
    public final void addBuddy(int userId) {
        BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
        buddyInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        UserDatabase.getBuddyDao().insert(buddyInfo);
        buddyMap.put(userId, buddyInfo);
    }

    public final void addService(int userId) {
        BBBuddyIdInfo serviceInfo = new BBBuddyIdInfo();
        serviceInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        UserDatabase.getBuddyDao().insert(serviceInfo);
        serviceMap.put(userId, serviceInfo);
    }

    /**
     * Rebuilds the buddy list from a full server list in three steps: make BBBuddyIdInfo entries
     * and apply side effects per user, diff against stored type 0 rows, then merge into the DAO
     * and swap in the merged map.
     */
    public final void handleBuddyList(BuddySimpleInfoList list) {
        // 1. 合并 buddy
        List<BBBuddyIdInfo> updatedList = new ArrayList<>();
        // A null Buddies field becomes an empty list, so an empty server list diffs every stored
        // buddy into toRemove.
        List<BuddySimpleInfoList$BuddySimpleInfo> buddySimpleInfoList = (list.Buddies == null) ? new ArrayList<BuddySimpleInfoList$BuddySimpleInfo>() : list.Buddies;
        if(buddySimpleInfoList!=null) {
            for (BuddySimpleInfoList$BuddySimpleInfo simpleInfo : buddySimpleInfoList) {
                BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(simpleInfo.UserId);

                // The server version is stored here so diffBuddyLists can copy it onto the stored
                // row and decide whether that user's info must be fetched.
                userInfo.setServerVersion(simpleInfo.Version);
                UserInfoManager.getInstance().putCachedUserInfo(userInfo, userInfo.getUserId());

                // Banned users keep their buddy entry, but their recent chat and unread count are
                // dropped, and a badge refresh is posted on the UI bus.
                if (userInfo.isUserBanned()) {
                    RecentChatManager.getInstance().removeUserRecent(simpleInfo.UserId);
                    UnreadCountManager.getInstance().removeBuddyUnread(simpleInfo.UserId);
                    EventBus2.post("BADGE_CHANGE", new BusEvent(), BusType.UI_BUS);
                }

                buddyInfo.setUserInfo(userInfo);
                // The option is copied only when the server sends one, so the new entry otherwise
                // keeps its default.
                if (simpleInfo.Info.opt != null) {
                    buddyInfo.setOption(simpleInfo.Info.opt);
                }
                updatedList.add(buddyInfo);

                // Sync Relation on Buddy List
                if (simpleInfo.Info.Relationship != null) {
                    int relation = simpleInfo.Info.Relationship;
                    UserDatabase.getInstance().buddyStore.updateState(simpleInfo.UserId, 1, 0, relation);
                }

                // Done before the alias handling below, because saveAlias logs and does nothing
                // for ids missing from buddyMap.
                ensureBuddy(simpleInfo.UserId);

                // Passive Nickname Match
                if (!TextUtils.isEmpty(simpleInfo.Info.Nickname)) {
                    // A non-empty server nickname becomes the alias with source 65550 whenever the
                    // local alias is missing or differs from it.
                    if (userInfo.getAliasInfo() == null || userInfo.getAliasInfo().getAlias() == null || !userInfo.getAliasInfo().getAlias().equals(simpleInfo.Info.Nickname)) {
                        saveAlias(simpleInfo.UserId, simpleInfo.Info.Nickname, 65550);
                    }
                } else {
                    // With no server nickname, and no alias already from source 65550, a contact
                    // display name is looked up instead.
                    if (userInfo.getAliasInfo() == null || userInfo.getAliasInfo().getSource() != 65550) {
                        int userId = userInfo.getUserId();
                        // Bound accounts are tried in the order mobile, FB, system. The first
                        // account found decides the lookup (kinds 0, 1, 3), even if its display
                        // name turns out empty.
                        BBAccountInfo account = AccountBindingManager.getInstance().getAccount(userId, BBAccountInfo.ACCOUNT_TYPE_MOBILE);
                        String altName = "";
                        if (account != null) {
                            altName = UserDatabase.getContactDao().queryDisplayName(account.getAccountName(), 0);
                        } else {
                            account = AccountBindingManager.getInstance().getAccount(userId, BBAccountInfo.ACCOUNT_TYPE_FB);
                            if (account != null) {
                                altName = UserDatabase.getContactDao().queryDisplayName(account.getAccountName(), 1);
                            } else {
                                account = AccountBindingManager.getInstance().getAccount(userId, BBAccountInfo.ACCOUNT_TYPE_SYSTEM);
                                if (account != null) {
                                    altName = UserDatabase.getContactDao().queryDisplayName(account.getAccountName(), 3);
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(altName)) {
                            RequestId requestId = new RequestId();
                            // The alias is stored locally only when changeBuddyNickname returns
                            // true, so server and local alias are set together.
                            if (AuthRequests.getInstance().changeBuddyNickname(userInfo.getUserId(), altName, requestId)) {
                                saveAlias(userInfo.getUserId(), altName, 65550);
                            }
                        }
                    }
                }
            }
        }

        // 2. diff
        List<BBBuddyIdInfo> toRemove = new ArrayList<>();
        List<BBBuddyIdInfo> toAdd = new ArrayList<>();
        List<Integer> toRequest = new ArrayList<>();
        // Type 0 compares against stored buddy rows; toRequest collects ids whose user info must
        // be fetched.
        diffBuddyLists(updatedList, toRemove, toAdd, toRequest, 0);

        // 3. merge
        List<BBBuddyIdInfo> mergedList = UserDatabase.getBuddyDao().mergeBuddies(toAdd, toRemove, 0);
        if (mergedList != null) {
            ConcurrentHashMap<Integer, BBBuddyIdInfo> buddies = new ConcurrentHashMap<>(mergedList.size() + 10, 0.95f, 3);
            for (BBBuddyIdInfo buddy : mergedList) {
                buddies.put(buddy.getUserId(), buddy);
            }
            buddyMap = buddies;

            if (!toRequest.isEmpty()) {
                UserInfoManager.getInstance().markAndFetchUsers(new RequestId(), toRequest);
            }
        }
    }

    /**
     * Service accounts get the same diff and merge as buddies, but with type 256. The map is
     * rebuilt from the server list itself, not from the merge result.
     */
    public final void handleServiceList(List<ServiceInfo> services, int version) {
        List<BBBuddyIdInfo> updatedList = new ArrayList<>();
        for (ServiceInfo buddy : services) {
            int serviceId = buddy.ServiceId;
            String name = buddy.ServiceName;
            BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(serviceId);
            // The cached user object is overwritten with the server's id and name. Server version
            // is set to 0 and type to 256, the type that marks service rows in the DAO queries.
            userInfo.setUserId(serviceId);
            userInfo.setName(name);
            userInfo.setServerVersion(0);
            userInfo.setType(256);
            buddyInfo.setUserInfo(userInfo);
            updatedList.add(buddyInfo);
            UserInfoManager.getInstance().cacheAndSaveUser(userInfo);

            // 同步API返回的Service列表
            UserDatabase.getInstance().buddyStore.updateState(serviceId, 1, 0, -1);
        }

        List<BBBuddyIdInfo> toRemove = new ArrayList<>();
        List<BBBuddyIdInfo> toAdd = new ArrayList<>();
        List<Integer> toRequest = new ArrayList<>();
        diffBuddyLists(updatedList, toRemove, toAdd, toRequest, 256);

        List<BBBuddyIdInfo> mergedList = UserDatabase.getBuddyDao().mergeBuddies(toAdd, toRemove, 256);
        if (mergedList != null) {
            // Sync state 13 is advanced to the server's version only when the merge returned a
            // list, so a failed merge leaves the old version recorded.
            UserDatabase.getInstance().updateSyncState(13, version);
        }

        // Built from updatedList whatever the merge returned; diffBuddyLists has already sorted
        // that list, which does not matter for a map.
        ConcurrentHashMap<Integer, BBBuddyIdInfo> serviceMap = new ConcurrentHashMap<>(updatedList.size() + 10, 0.95f, 3);
        for (BBBuddyIdInfo info : updatedList) {
            serviceMap.put(info.getUserId(), info);
        }
        this.serviceMap = serviceMap;

        if (!toRequest.isEmpty()) {
            UserInfoManager.getInstance().markAndFetchUsers(new RequestId(), toRequest);
        }
    }

    /**
     * diff
     *
     * @param updatedList new list to compare with the stored one
     * @param toRemove  stored entries missing from the new list
     * @param toAdd     new entries missing from the stored list
     * @param toRequest user ids whose info needs to be requested
     */
    private void diffBuddyLists(List<BBBuddyIdInfo> updatedList, List<BBBuddyIdInfo> toRemove, List<BBBuddyIdInfo> toAdd, List<Integer> toRequest, int type) {
        // Merge-walks two lists sorted by user id. Each step either matches an id, adds a new one
        // and steps the old iterator back, or removes an old one and steps the new iterator back.
        // Old [1,3,5] and new [1,2,5,7] trace as: 1=1 match; 2<3 add 2; 5>3 remove 3; 5=5 match;
        // old runs out, so 7 goes to both toAdd and toRequest. Matched ids join toRequest only
        // when their version is invalid. Both lists are sorted in place, including the caller's
        // updatedList.
        List<BBBuddyIdInfo> oldList = UserDatabase.getBuddyDao().queryByType(new int[]{type});
        Collections.sort(updatedList, comparator);
        Collections.sort(oldList, comparator);
        ListIterator<BBBuddyIdInfo> oldListIterator = oldList.listIterator();
        ListIterator<BBBuddyIdInfo> newListIterator = updatedList.listIterator();

        while (oldListIterator.hasNext() && newListIterator.hasNext()) {
            BBBuddyIdInfo newBuddy = newListIterator.next();
            BBBuddyIdInfo oldBuddy = oldListIterator.next();
            // On a match the stored row takes the remote server version. isValidVersion then
            // decides whether that user's info is queued for fetching.
            if (newBuddy.getUserId() == oldBuddy.getUserId()) {
                int remoteVSversion = newBuddy.getUserInfo().getServerVersion();
                oldBuddy.getUserInfo().setServerVersion(remoteVSversion);
                if (!oldBuddy.isValidVersion()) {
                    toRequest.add(oldBuddy.getUserId());
                }
            }
            // Stepping the old iterator back makes the same old entry compare against the next new
            // entry. The branch below does the mirror for removals.
            if (newBuddy.getUserId() < oldBuddy.getUserId()) {
                toAdd.add(newBuddy);
                oldListIterator.previous();
            } else if (newBuddy.getUserId() > oldBuddy.getUserId()) {
                toRemove.add(oldBuddy);
                newListIterator.previous();
            }
        }

        // Stored entries left after the new list ends are all removals.
        if (oldListIterator.hasNext()) {
            toRemove.addAll(oldList.subList(oldListIterator.nextIndex(), oldList.size()));
        }
        // New entries left after the stored list ends are added and also queued for user-info
        // requests.
        if (newListIterator.hasNext()) {
            toAdd.addAll(updatedList.subList(newListIterator.nextIndex(), updatedList.size()));
            while (newListIterator.hasNext()) {
                toRequest.add(newListIterator.next().getUserId());
            }
        }
    }

    // ===============================================
    // === MODIFICATION USER INFO FUNCTION
    // ===============================================

    public final int getBuddyCount() {
        return buddyMap.size();
    }

    /**
     * Clears the caller's list and fills it in the map's iteration order, which is unsorted; use
     * sortAlphabetically for a display order.
     */
    public final void getBuddies(List<BBBuddyIdInfo> out) {
        out.clear();
        out.addAll(buddyMap.values());
    }

    public final void getServices(List<BBBuddyIdInfo> out) {
        out.clear();
        out.addAll(serviceMap.values());
    }

    public static void sortAlphabetically(List<BBBuddyIdInfo> list) {
        Collections.sort(list, new BBBuddyIdInfo.BBBuddyIdInfoAlphabetComparable());
    }

    /**
     * Copies profile fields from the server onto cached buddies only; ids missing from buddyMap
     * are skipped. The changed users are saved in one batch. Version and server version get the
     * same value, so the user no longer counts as stale.
     */
    public final void updateBuddyInfo(List<BuddyInfo> buddyInfo) {
        // Update Buddy Info
        List<BBUserInfo> userList = new ArrayList<>(buddyInfo.size());
        for (BuddyInfo buddy : buddyInfo) {
            int userId = buddy.UserId;
            BBBuddyIdInfo buddyIdInfo = buddyMap.get(userId);
            if (buddyIdInfo != null) {
                BBUserInfo user = buddyIdInfo.getUserInfo();
                user.setName(buddy.UserInfo.Nickname);
                user.setAvatar(buddy.UserInfo.Icon);
                user.setGender(buddy.UserInfo.Gender);
                if (buddy.UserInfo.Exp != null) {
                    user.setExtras(buddy.UserInfo.Exp);
                }
                user.setVersion(buddy.UserInfo.Version);
                user.setServerVersion(buddy.UserInfo.Version);
                user.setUpdateTime(TimeUtils.currentUnixSeconds());
                user.setCustomizedId(buddy.UniqueId);

                // Calls setAlias directly, so unlike saveAlias it replaces an alias from any
                // source.
                if (buddy.RelationInfo != null && buddy.RelationInfo.Nickname != null) {
                    user.setAlias(
                            buddy.RelationInfo.Nickname,
                            65550
                    );
                }

                if (buddy.StatusInfo != null) {
                    buddyIdInfo.setOnlineStatus(UserStatusInfo.intFromEnum(buddy.StatusInfo.Status));
                }
                userList.add(user);
            }
        }

        // Nothing to save when none of the ids were cached buddies.
        if (userList.isEmpty()) {
            Logger.d("No Nee Request Buddy Info.");
            return;
        }

        UserDatabase.getUserInfoDao().saveUsers(userList);
    }

    /**
     * A null list changes nothing. Otherwise every buddy is first reset, so a buddy absent from
     * the list ends up with status 0 and last seen -99.
     */
    public final void updateOnlineStatus(List<BuddyOnline> onlineInfoList) {
        if (onlineInfoList != null) {
            resetOnlineStatus();
            for (BuddyOnline onlineInfo : onlineInfoList) {
                int userId = onlineInfo.UserId;
                BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
                if (buddyInfo != null) {
                    buddyInfo.setOnlineStatus(UserStatusInfo.intFromEnum(onlineInfo.Status.Status));
                    // A buddy reported offline gets the current unix seconds as last seen.
                    if (buddyInfo.isOffline()) {
                        buddyInfo.setLastSeen(TimeUtils.currentUnixSeconds());
                    }
                } else {
                    Logger.error("can not get the buddy info:%d", userId);
                }
            }
        }
    }

    /**
     * The second argument is stored as the last-seen value; unknown ids are ignored.
     */
    public final void updateLastSeen(int userId, int status) {
        BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
        if (buddyInfo != null) {
            buddyInfo.setLastSeen(status);
        }
    }

    public final void updateSignatures(List<UserSignatureInfo> signatureInfo) {
        if (signatureInfo != null) {
            for (UserSignatureInfo signatureInfo1 : signatureInfo) {
                int userId = signatureInfo1.UserId;
                BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
                if (buddyInfo != null) {
                    // Signatures arrive encoded and are decoded as UTF-8 before being set on the
                    // cached user.
                    String sign = DecodeUtils.decodeUtf8(signatureInfo1.Signature);
                    buddyInfo.getUserInfo().setSignature(sign);
                } else {
                    Logger.error("can not get the buddy info:%d", userId);
                }
            }
        }
    }

    @Nullable
    public final BBBuddyIdInfo getBuddy(int userId) {
        return buddyMap.get(userId);
    }


    /**
     * Status 0 and last seen -99 are the values updateOnlineStatus gives to buddies the server did
     * not report.
     */
    public final void resetOnlineStatus() {
        Collection<BBBuddyIdInfo> colle = buddyMap.values();
        for (BBBuddyIdInfo buddy : colle) {
            buddy.setOnlineStatus(0);
            buddy.setLastSeen(-99);
        }
    }

    /**
     * An empty map triggers a database reload first, so for an account with no buddies every call
     * queries the DAO.
     */
    public final boolean isBuddy(int userId) {
        if (buddyMap.isEmpty()) {
            loadBuddyMap();
        }
        return buddyMap.containsKey(userId);
    }

    /**
     * Returns a new set, so callers may change it without touching the map.
     */
    public final Set<Integer> getBuddyIds() {
        if (buddyMap.isEmpty()) {
            loadBuddyMap();
        }

        Set<Integer> out = new HashSet<>();
        out.addAll(((AbstractMap<Integer, BBBuddyIdInfo>) buddyMap).keySet());
        return out;
    }

    /**
     * Unlike getBuddyIds, this does not reload an empty map from the database.
     */
    public final List<Integer> getBuddyIdList() {
        List<Integer> bUserIds = new ArrayList<>(buddyMap.size());
        bUserIds.addAll(((AbstractMap<Integer, BBBuddyIdInfo>) buddyMap).keySet());
        return bUserIds;
    }

    public final boolean isService(int userId) {
        if (serviceMap.isEmpty()) {
            loadServiceMap();
        }
        return serviceMap.containsKey(userId);
    }

    public final List<Integer> getServiceIds() {
        if (serviceMap.isEmpty()) {
            loadServiceMap();
        }
        List<Integer> userIds = new ArrayList<>();
        userIds.addAll(((AbstractMap<Integer, BBBuddyIdInfo>) serviceMap).keySet());
        return userIds;
    }

    /**
     * Status 1 is the only value this treats as online; unknown ids count as offline.
     */
    public static boolean isOnline(int userId) {
        BBBuddyIdInfo buddyInfo = BuddyManager.getInstance().getBuddy(userId);
        return buddyInfo != null && buddyInfo.getOnlineStatus() == 1;
    }


    /**
     * Each id is looked up in the buddy map first and in the service map only when it is not a
     * buddy. All matches are then deleted from the database in one call.
     */
    public final void removeBuddies(List<Integer> userIds) {
        // 1. collect buddy info according to userIds
        List<BBBuddyIdInfo> removeList = new ArrayList<>();
        for (Integer userId : userIds) {
            BBBuddyIdInfo buddy = buddyMap.get(userId);
            if (buddy != null) {
                removeList.add(buddy);
                buddyMap.remove(userId);
            } else {
                BBBuddyIdInfo service = serviceMap.get(userId);
                if (service != null) {
                    removeList.add(service);
                    serviceMap.remove(userId);
                }
            }
        }

        if (!removeList.isEmpty()) {
            BuddyDao buddyDao = UserDatabase.getBuddyDao();
            try {
                // A failing delete is only logged; the entries stay removed from the maps.
                buddyDao.getDao().delete(removeList);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Ensure user has been added to buddylist.
     *
     * @return Returns true if user is alreay in buddy list
     */
    public final boolean ensureBuddy(int userId) {
        // A missing user gets a new entry, written to the database and then to the map; an
        // existing one is left as it is.
        boolean isAdded = buddyMap.containsKey(userId);
        if (!isAdded) {
            BBBuddyIdInfo buddyIdInfo = new BBBuddyIdInfo();
            buddyIdInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
            List<BBBuddyIdInfo> updataedList = new ArrayList<>(1);
            updataedList.add(buddyIdInfo);
            UserDatabase.getBuddyDao().insertAll(updataedList);

            buddyMap.put(userId, buddyIdInfo);
        }
        return isAdded;
    }

    /**
     * Ids not in buddyMap are logged and ignored. A new alias replaces the current one only when
     * its source is equal or higher: an existing alias from 65550 is replaced by another from
     * 65550, but not by a lower source.
     */
    public final void saveAlias(int userId, String nickname, int source) {
        if (!buddyMap.containsKey(userId)) {
            Logger.error("No such buddy when saving alias %d", userId);
        } else {
            BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
            BBUserInfo userInfo = buddyInfo.getUserInfo();
            if (userInfo != null && (userInfo.getAliasInfo() == null || userInfo.getAliasInfo().getSource() <= source)) {
                userInfo.setAlias(nickname, source);
                UserInfoManager.getInstance().cacheAndSaveAlias(userInfo);
                buddyInfo.setUserInfo(userInfo);
                buddyMap.put(userId, buddyInfo);
            }
        }
    }

    /**
     * Unknown ids do nothing. For a buddy, the option is written to the local row first and then
     * sent to the server with a fresh request id.
     */
    public final void saveOption(int userId, int option) {
        if (buddyMap.containsKey(userId)) {
            BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
            buddyInfo.setOption(option);
            UserDatabase.getBuddyDao().insert(buddyInfo);
            AuthRequests.getInstance().updateBuddyChatOption(userId, option, DataHelper.getInstance().newRequestId());
        }
    }

    /**
     * Returns false for ids not in the buddy map.
     */
    public final boolean isMuted2(int userId) {
        if (buddyMap != null && buddyMap.containsKey(userId)) {
            BBBuddyIdInfo buddyInfo = buddyMap.get(userId);
            return buddyInfo.isMuted();
        }
        return false;
    }

    /**
     * Prefix for requestTag, followed by the request's unix seconds.
     */
    private static final String TAG_REQUEST_BUDDY_LIST_PREFIX = "buddy_request_";
}
