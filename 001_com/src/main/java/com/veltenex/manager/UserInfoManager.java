/*
 * Keeps user profiles in an in-memory map backed by the user database, and sends the server
 * requests that refresh them. Reads go to the cache first, then the database; getUserInfo also
 * caches a blank placeholder for an unknown id. Server results come back through
 * updateFromRequestResult for one user or saveRequestResults for a batch, which merge into the
 * cached objects and write them on background executors. Single-user requests queue callbacks per
 * id and send again only after 10 seconds while callbacks wait, and fetchUsersBlocking waits on a
 * latch that FetchLatchReleaser opens when the matching batch is saved. Ids requested through
 * requestUserInfo and markAndFetchUsers go into a persistent list that cleanupDatabase spares.
 */
package com.veltenex.manager;

import Auth.Buddy.C2S.ChangeInfo;
import Auth.Buddy.C2S.ChangeInfo$Builder;
import Auth.Buddy.C2S.ChangeInfo2;
import Auth.Buddy.C2S.ChangeInfo2$Builder;
import Auth.Buddy.C2S.ChangeInfoEx;
import Auth.Buddy.C2S.ChangeInfoEx$Builder;
import Auth.Buddy.C2S.ChangeSignature;
import Auth.Buddy.C2S.ChangeSignature$Builder;
import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.C2S.ChangeUserInfo$Builder;
import Auth.Buddy.S2C.MyLikesResponse;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserInfo2;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList;
import LocalApp.AuthCache.LocalUserIconList$Builder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.veltenex.app.AppConfig;
import com.veltenex.app.DebugConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.orm.main.UserInfoDatabase;
import com.veltenex.rpc.RequestTarget;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.util.PersistentIdList;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UserInfoManager {
    /**
     * Per-user lists of callbacks waiting on a single-user request. This SparseArray is only
     * touched inside synchronized methods, which is what guards it.
     */
    private SparseArray<List<Runnable>> waitingCallbacks = new SparseArray<>();
    /**
     * Profiles by id. The same object is handed out and mutated in place by
     * updateFromRequestResult and updateSignature. ConcurrentHashMap rejects null values, so a
     * null profile must never be put here.
     */
    private Map<Integer, BBUserInfo> userInfoCache = new ConcurrentHashMap<>();

    /**
     * Set by fetchUsersBlocking for the batch it waits on, and set back to null by
     * FetchLatchReleaser after its countDown.
     */
    CountDownLatch latch;
    /**
     * Id of the batch fetchUsersBlocking waits for; FetchLatchReleaser compares against it so that
     * results of an older batch do not release a newer wait.
     */
    volatile RequestId pendingBatch;

    private static volatile UserInfoManager instance = null;
    
    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to threads
     * that skip the lock.
     */
    public static UserInfoManager getInstance() {
        if(instance == null) {
            synchronized (UserInfoManager.class) {
                if(instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }

        return instance;
    }

    private String requestTag;

    private final int requestBatchSize;

    /**
     * cleanupDatabase prunes only when the user table holds more than this many rows.
     */
    private final int cleanupThreshold;

    private final String excludedUserKey;

    private UserInfoManager(){
        requestBatchSize = 1000;
        cleanupThreshold = 2000;
        excludedUserKey = "excluded_user";
        // The excluded ids live in a file under the clear-file path named by excludedUserKey, so
        // they survive restarts of the manager.
        this.excludedUsers = new PersistentIdList(1000, true,
                StoragePaths.getInstance().getClearFilePath(excludedUserKey));
    }

    /**
     * getUserInfo never returns null, so an id with no cached or stored profile is checked against
     * a fresh BBUserInfo.
     */
    public final boolean isVersionUnset(int userId) {
        return this.getUserInfo(userId).getVersion() == 0;
    }

    /**
     * Removes from userIds, in place, every id that needs no fetch and returns the same list, so
     * the caller's list must be mutable. A cached id leaves when its version is valid; an uncached
     * id leaves when the database reports a valid version for it; all others stay. Example: with 1
     * cached and valid, 2 cached but invalid, and 3 uncached but valid in the database, [1, 2, 3]
     * becomes [2].
     */
    public final List<Integer> filterNeedFetch(List<Integer> userIds) {
        List<Integer> cacheOutVersion = new ArrayList<Integer>();
        List<Integer> cacheInVersion = new ArrayList<Integer>();

        for(Integer userId : userIds) {
            BBUserInfo userInfo = getCachedUserInfo(userId);
            if(userInfo == null) {
                cacheInVersion.add(userId);
            }
            else {
                if(userInfo.isValidVersion()) {
                    cacheOutVersion.add(userId);
                }
            }
        }

        // ids missing from the cache are checked against the database
        if(!cacheInVersion.isEmpty()) {
            List<Integer> dbVersions = UserDatabase.getUserInfoDatabase().getValidVersionUserIds(cacheInVersion);
            if(!dbVersions.isEmpty()) {
                userIds.removeAll(dbVersions);
            }
        } 

        // drop ids whose cached version is still valid
        if(!cacheOutVersion.isEmpty()) {
            userIds.removeAll(cacheOutVersion);
        }

        return userIds;
    }

    /**
     * Merges the batch on AnyThreadExecutor and then runs FetchLatchReleaser. Bolts continueWith
     * runs after success or failure, so a save that throws still releases a matching blocking
     * fetch.
     */
    public final void saveRequestResults(RequestId requestId, List<RequestUserInfoResult> infoList) {
        bolts.Task.call(new UserInfoBatchSaver(this, infoList), AnyThreadExecutor.INSTANCE).continueWith(new FetchLatchReleaser(this, requestId));
    }

    /** Asks the server for the user's info; the callback gets it once it is stored. */
    public final void fetchUserInfo(final int userId, final UserInfoCallback callback) {
        requestUserInfo(userId, new Runnable() {
            @Override
            public void run() {
                // The callback always gets a profile, since getUserInfo never returns null.
                callback.onSuccess(getUserInfo(userId));
            }
        });
    }

    /**
     * Queues the callback under the id and sends a single-user request only when no callbacks were
     * waiting already, or when the last request for that id is more than 10 seconds old. Example:
     * a second call 4 seconds after the first only adds its callback, while one 12 seconds after
     * sends again. The id is also added to excludedUsers, so cleanupDatabase keeps its row.
     */
    public final synchronized void requestUserInfo(int userId, Runnable consumeUserInfo) {
        excludedUsers.add(userId);
        List<Runnable> userCallbacks = waitingCallbacks.get(userId);

        boolean triggerRequest = true;
        if(userCallbacks == null) {
            userCallbacks = new ArrayList<Runnable>();
            waitingCallbacks.put(userId, userCallbacks);
        }
        else {
            if(!userCallbacks.isEmpty()) {
                triggerRequest = false;
            }
        }

        // A null callback leaves a new list empty, so the next call for this id sends again
        // without the throttle.
        if(consumeUserInfo != null) {
            userCallbacks.add(consumeUserInfo);
        }

        if(!triggerRequest) {
            // Without a recorded time for the id, waiting callbacks never lead to a resend here.
            if(this.lastRequestTimes.containsKey(userId)) {
                int lastTime = this.lastRequestTimes.get(userId);
                if(TimeUtils.currentUnixSeconds() - lastTime > 10) {
                    triggerRequest = true;
                }
            } 
        }
        
        if(triggerRequest) {
            this.lastRequestTimes.put(userId, TimeUtils.currentUnixSeconds());
            AuthRequests.getInstance().requestUserInfoById(0, userId, true);
        }
    }

    /**
     * Seconds of the last request per id, written by requestUserInfo and both markAndFetch
     * methods, removed by cancelRequest, and read by the 10-second checks.
     */
    private Map<Integer, Integer> lastRequestTimes = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Drops the waiting callbacks of ids whose last request is over 10 seconds old, without
     * running them. The timestamps stay, but since the list is gone the next requestUserInfo for
     * such an id sends at once.
     */
    public final synchronized void clearExpiredRequests() {
        int now = TimeUtils.currentUnixSeconds();

        for(Integer userId : lastRequestTimes.keySet()) {
            Integer lastTime = lastRequestTimes.get(userId);
            if(lastTime != null && now - lastTime > 10) {
                waitingCallbacks.remove(userId);
            }
        }
    }

    /**
     * Asks for a user by name; a null target sends request id 0.
     */
    public static void sendUserInfoRequest(String taggedId, RequestTarget requestTarget) {
        Logger.debug("Request [user info]:%s", taggedId);
        int requestId = requestTarget != null ? requestTarget.getRequestId() : 0;
        AuthRequests.getInstance().requestUserInfoByName(requestId, taggedId, true);
    }

    /**
     * send request for user info of given user id list.
     * 
     * @param aUserList user id list
     */
    public final synchronized boolean markAndFetchUsers(RequestId requestId, List<Integer> aUserList) {
        // Returns true only when requestUserInfoList did not return -1; a null or empty list sends
        // nothing and returns false.
        boolean onTheWay = false;
        if (aUserList != null && aUserList.size() > 0) {
            // Each listed id is spared by cleanupDatabase and gets the same timestamp for the
            // 10-second throttle.
            for (int i : aUserList) {
                excludedUsers.add(i);
            }

            int now = TimeUtils.currentUnixSeconds();
            for(int i : aUserList) {
                lastRequestTimes.put(i, now);
            }

            onTheWay = (AuthRequests.getInstance().requestUserInfoList(requestId, aUserList) != -1);
        }

        return onTheWay;
    }

    /**
     * Requests every id that is missing or has an invalid version, then blocks the caller for up
     * to 5 seconds until FetchLatchReleaser opens the latch for this batch. After the wait or its
     * timeout it reads cache and database again, so ids still unknown are absent from the result.
     * It holds the manager's lock for the whole wait, so only one blocking fetch runs at a time
     * and other synchronized methods block meanwhile.
     */
    @NonNull
    public final synchronized SparseArray<BBUserInfo> fetchUsersBlocking(List<Integer> userIdList) {
        SparseArray<BBUserInfo> cachedUserInfos = getUserInfos(userIdList);
        List<Integer> toFetchList = new ArrayList<>();

        for (Integer userId : userIdList) {
            BBUserInfo userInfo = cachedUserInfos.get(userId);
            if(userInfo == null || !userInfo.isValidVersion()) {
                toFetchList.add(userId);
            }
        }

        // pendingBatch is set before the request goes out, so even an early reply matches it.
        pendingBatch = new RequestId();
        // The local copy is awaited because FetchLatchReleaser sets the latch field back to null.
        CountDownLatch batchLatch = new CountDownLatch(1);
        latch = batchLatch;
        AuthRequests.getInstance().requestUserInfoList(pendingBatch, toFetchList);

        try {
            batchLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // passed on to the caller without being declared
            throw UserInfoManager.<RuntimeException>sneakyThrow(e);
        }

        return getUserInfos(userIdList);
    }

    /**
     * Like markAndFetchUsers, but for a set that is copied into a list for the request. The ids
     * are not added to excludedUsers, and aUserList must not be null.
     */
    public final synchronized boolean markAndFetchUserSet(RequestId requestId, Set<Integer> aUserList) {
        boolean onTheWay = false;
        if (aUserList.size() > 0) {
            int now = TimeUtils.currentUnixSeconds();
            for(int i : aUserList) {
                lastRequestTimes.put(i, now);
            }

            onTheWay = (AuthRequests.getInstance().requestUserInfoList(requestId, new ArrayList<Integer>(aUserList)) != -1);
        }
        return onTheWay;
    }

    /**
     * Ids that cleanupDatabase spares when pruning.
     */
    private PersistentIdList excludedUsers;

    /**
     * When the user table holds more than cleanupThreshold rows, deletes user info and extended
     * info rows whose userid is not a buddy, an excluded user, a service id or AppConfig.counter.
     */
    public final void cleanupDatabase() {
        excludedUsers.sync();

        // The count before deletion is kept for the debug toast, which shows how many rows went.
        long userCount = UserDatabase.getUserInfoDatabase().countUsers();
        if (UserDatabase.getUserInfoDatabase().countUsers() > cleanupThreshold) {
            List<Integer> exclusionList = BuddyManager.getInstance().getBuddyIdList();

            Collection<Integer> excludedUserIds = excludedUsers.getIds();
            exclusionList.addAll(excludedUserIds);

            List<Integer> serviceIds = BuddyManager.getInstance().getServiceIds();
            exclusionList.addAll(serviceIds);

            exclusionList.add(AppConfig.counter);

            UserInfoDatabase db = UserDatabase.getUserInfoDatabase();

            // Both deletes share one try, so a failure in the first skips the second; the error is
            // only logged.
            try {
                Dao<BBUserInfo, Integer> userInfoDao = db.getDao();

                DeleteBuilder<BBUserInfo, Integer> deleteBuilder = userInfoDao.deleteBuilder();
                deleteBuilder.where().notIn("userid", exclusionList);
                deleteBuilder.delete();

                UserDatabase userDatabase = UserDatabase.getInstance();
                Dao<BBUserExtendedInfo, Integer> userExtensiveDao = userDatabase.ormHelper.getUserExtensiveInfoDao();
                DeleteBuilder<BBUserExtendedInfo, Integer> extensiveDeleteBuilder = userExtensiveDao.deleteBuilder();
                extensiveDeleteBuilder.where().notIn("userid", exclusionList);
                extensiveDeleteBuilder.delete();

            } catch (Exception e) {
                Logger.exception(e);
            }

            if (DebugConfig.DEV_DEBUG_MODE) {
                ToastManager.showToast(userCount - UserDatabase.getUserInfoDatabase().countUsers() + " users has been cleared from database for performance reason");
            }
        }
    }

    /**
     * Asks for a user by unique id rather than by name; a null target sends request id 0.
     */
    public static void sendUserInfoRequestTagged(String taggedId, RequestTarget requestTarget) {
        Logger.debug("Request [user info}: %s", taggedId);
        int requestId = requestTarget != null ? requestTarget.getRequestId() : 0;
        AuthRequests.getInstance().requestUserInfoByUniqueId(requestId, taggedId, true);
    }

    /**
     * Posts every waiting callback for the id to LoopScheduler, then drops the list and the
     * throttle timestamp, so the next requestUserInfo for this id sends at once.
     */
    public final synchronized void cancelRequest(int userId) {
        this.lastRequestTimes.remove(userId);
        List<Runnable> userCallbacks = waitingCallbacks.get(userId);
        if(userCallbacks != null) {
            for(Runnable callback : userCallbacks) {
                if(callback != null) {
                    LoopScheduler.getInstance().post(callback);
                }
            }

            userCallbacks.clear();
            waitingCallbacks.remove(userId);
        }
    }

    /**
     * Merges one server result into the cached profile, or into a new one, caches it and queues
     * CreateUserInfoTask to write it. Service users take Description as their signature; others
     * take the decoded Signature when present. Exp and Type overwrite only when they are non-null.
     */
    public final void updateFromRequestResult(RequestUserInfoResult s2cRequestUserInfoResult) {
        UserInfo newInfo = s2cRequestUserInfoResult.UserInfo;
        BBUserInfo userInfo = getCachedUserInfo(s2cRequestUserInfoResult.UserId);
        if(userInfo == null) {
            userInfo = new BBUserInfo();
            userInfo.setUserId(s2cRequestUserInfoResult.UserId);
        }

        userInfo.setVersion(newInfo.Version);
        userInfo.setAvatar(newInfo.Icon);
        userInfo.setGender(newInfo.Gender);
        userInfo.setCustomizedId(s2cRequestUserInfoResult.UniqueId);
        userInfo.setName(newInfo.Nickname);

        if(newInfo.Exp != null) {
            userInfo.setExtras(newInfo.Exp);
        }

        userInfo.setCover(newInfo.Cover);

        // years beyond the current one are taken as Buddhist era and shifted back by 543
        userInfo.setBirthday(Integer.toString(toGregorianBirthday(newInfo.Birthday)));
        userInfo.setRelationship(newInfo.Relationship);
        if(newInfo.Type != null) {
            userInfo.setType(newInfo.Type);
        }
        userInfo.setServerVersion(newInfo.Version);
        userInfo.setUpdateTime(TimeUtils.currentUnixSeconds());

        if(userInfo.isService()) {
            userInfo.setSignature(newInfo.Description);
        }
        else {
            if(s2cRequestUserInfoResult.Signature != null) {
                userInfo.setSignature(DecodeUtils.decodeUtf8(s2cRequestUserInfoResult.Signature));
            }
        }

        // getUserInfoOrLoad checks the cache first, so when the profile came from the cache this
        // is the same object; the alias comes from the database only when there was no cached
        // entry.
        BBUserInfo aliasFromDatabase = getUserInfoOrLoad(s2cRequestUserInfoResult.UserId);
        if(aliasFromDatabase != null) {
            userInfo.setAliasInfo(aliasFromDatabase.getAliasInfo());
        }

        // Caching before the background write lets readers see the new values even if the write
        // fails.
        putCachedUserInfo(userInfo, userInfo.getUserId());

        BackgroundExecutor.getInstance().execute(new CreateUserInfoTask(this, userInfo));
    }

    public final void cacheAndSaveUser(BBUserInfo info) {
        putCachedUserInfo(info, info.getUserId());
        BackgroundExecutor.getInstance().execute(new SaveUserInfoTask(this, info));
    }

    /**
     * Builds one ChangeUserInfo request from the optional pieces, sends it and returns what
     * changeUserInfo returns. NewInfo is always set, and holds the icon only when iconKey is
     * non-zero; avatarList must not be null. The icon list and extra info share one ChangeInfo2
     * builder that is rebuilt after each, so when both are given the second NewInfo2 carries both.
     * partialUpdate adds the signature when set, plus gender, birthday and relationship.
     */
    public static boolean updateMyInfo(Long iconKey, List<Long> avatarList, LocalUserExtraInfo extraInfo,
                                       BBMyInfo partialUpdate) {
        ChangeUserInfo$Builder changeUserInfoBuilder = new ChangeUserInfo$Builder();
        ChangeInfo2$Builder changeInfo2Builder = new ChangeInfo2$Builder();
        ChangeInfo$Builder changeInfoBuilder = new ChangeInfo$Builder();

        // avatar
        if(iconKey != 0) {
            changeInfoBuilder.Icon(iconKey);
        }
        changeUserInfoBuilder.NewInfo(changeInfoBuilder.build());

        // more avatars
        if(avatarList.size() > 0) {
            LocalUserIconList$Builder iconListBuilder = new LocalUserIconList$Builder().iconId(avatarList);
            changeInfo2Builder.IconList(okio.ByteString.of(iconListBuilder.build().toByteArray()));
            changeUserInfoBuilder.NewInfo2(changeInfo2Builder.build());
        }

        // extras
        if(extraInfo != null) {
            changeInfo2Builder.ExtraInfo(okio.ByteString.of(extraInfo.toByteArray()));
            changeUserInfoBuilder.NewInfo2(changeInfo2Builder.build());
        }

        // signature and basic profile fields
        if (partialUpdate != null) {
            String signature = partialUpdate.getSignature();
            if (signature != null) {
                // getBytes() encodes with the platform default charset.
                ChangeSignature changeSignature = new ChangeSignature$Builder().Signature(okio.ByteString.of(signature.getBytes())).build();
                changeUserInfoBuilder.NewSignature(changeSignature);
            }

            ChangeInfoEx$Builder changeInfoExBuilder = new ChangeInfoEx$Builder();
            changeInfoExBuilder.Gender = partialUpdate.getGender();
            changeInfoExBuilder.BirthDay = partialUpdate.getBirthday();
            changeInfoExBuilder.Relationship = partialUpdate.getRelationship();
            changeUserInfoBuilder.NewInfoEx(changeInfoExBuilder.build());
        }


        return AuthRequests.getInstance().changeUserInfo(changeUserInfoBuilder.build());
    }

    /**
     * Never returns null. A miss in both cache and database yields a new profile holding only the
     * id, and that placeholder is cached too, so later reads return it without querying the
     * database.
     */
    @NonNull
    public final BBUserInfo getUserInfo(int userId) {
        BBUserInfo userInfo = getCachedUserInfo(userId);
        if(userInfo == null) {
            userInfo = UserDatabase.getUserInfoDatabase().getUserInfo(userId);
            if(userInfo == null) {
                userInfo = new BBUserInfo();
                userInfo.setUserId(userId);
            }

            putCachedUserInfo(userInfo, userId);
        }

        return userInfo;
    }

    /**
     * Fills the result from the cache, then loads all misses with one database call and caches
     * what it finds. Unlike getUserInfo, ids found nowhere are simply absent from the result.
     */
    @NonNull
    public final SparseArray<BBUserInfo> getUserInfos(List<Integer> userIds) {
        SparseArray<BBUserInfo> bbUserInfoList = new SparseArray<>(userIds.size());

        {
            List<Integer> noCacheUserIds = new ArrayList<>();

            for (Integer userId : userIds) {
                BBUserInfo userInfo = getCachedUserInfo(userId);
                if(userInfo != null) {
                    bbUserInfoList.put(userInfo.getUserId(), userInfo);
                }
                else {
                    noCacheUserIds.add(userId);
                }
            }

            {
                SparseArray<BBUserInfo> userInfoSparseArray = UserDatabase.getUserInfoDatabase().getUserInfos(noCacheUserIds);
                for (Integer userId : noCacheUserIds) {
                    BBUserInfo userInfo = userInfoSparseArray.get(userId);
                    if(userInfo != null) {
                        bbUserInfoList.put(userInfo.getUserId(), userInfo);
                        putCachedUserInfo(userInfo, userInfo.getUserId());
                    }
                }
            }
        }

        return bbUserInfoList;
    }

    /**
     * The alias write runs in UpdateAliasInfoTask on the background executor, after the cache
     * already holds the object.
     */
    public final void cacheAndSaveAlias(BBUserInfo info) {
        putCachedUserInfo(info, info.getUserId());
        BackgroundExecutor.getInstance().execute(new UpdateAliasInfoTask(this, info));
    }

    @Nullable
    public final BBUserInfo getCachedUserInfo(int userId) {
        return userInfoCache.get(userId);
    }

    public final void putCachedUserInfo(BBUserInfo userInfo, int userId) {
        userInfoCache.put(userId, userInfo);
    }

    /**
     * Cache, then database; returns null when both miss, and caches only a profile that was found,
     * so no placeholder is made.
     */
    @Nullable
    public final BBUserInfo getUserInfoOrLoad(int userId) {
        BBUserInfo userInfo = getCachedUserInfo(userId);
        if(userInfo == null) {
            userInfo = UserDatabase.getUserInfoDatabase().getUserInfo(userId);
            if(userInfo != null)
            {
                putCachedUserInfo(userInfo, userInfo.getUserId());
            }
        }

        return userInfo;
    }

    /**
     * Sets the signature on the shared profile object, which getUserInfo may create as a
     * placeholder, then persists the whole profile in the background.
     */
    public final void updateSignature(int userId, String signature) {
        BBUserInfo userInfo = getUserInfo(userId);
        userInfo.setSignature(signature);
        putCachedUserInfo(userInfo, userInfo.getUserId());
        BackgroundExecutor.getInstance().execute(new UpdateSignatureTask(this, userInfo));
    }

    /**
     * Reads straight from the extended info store; no in-memory cache is involved.
     */
    @Nullable
    public static BBUserExtendedInfo getExtendedInfo(long userId) {
        return UserDatabase.getInstance().extendedInfoStore.getExtendedInfo((int) userId);
    }

    /**
     * Service users get a stored record whose icon list holds only the avatar and whose version is
     * 0, whatever aUserInfoExtra holds. For other users a null aUserInfoExtra stores nothing.
     * Otherwise extra info and icon list are taken from it when non-empty, the icon list falling
     * back to the avatar-only list from createExtendedInfo, and its Version is stored.
     */
    public static void saveExtendedInfo(UserInfo2 aUserInfoExtra, int userId) {
        UserInfoManager userInfoManager = getInstance();
        BBUserInfo userInfo = userInfoManager.getUserInfo(userId);

        BBUserExtendedInfo extendedInfo = createExtendedInfo(userId);

        extendedInfo.setUserId(userId);
        if(userInfo.isService()) {
            extendedInfo.setIconList(buildIconListBytes(userId));
            extendedInfo.setVersion(0L);
            UserDatabase.getInstance().extendedInfoStore.saveExtendedInfo(extendedInfo);
        } else {
            // check received data
            if (aUserInfoExtra == null) {
                return;
            }

            // check if extra info exist
            if (aUserInfoExtra.ExtraInfo != null) {
                String extraInfo = aUserInfoExtra.ExtraInfo.toString();
                if (!TextUtils.isEmpty(extraInfo)) {
                    extendedInfo.setExtraInfo(aUserInfoExtra.ExtraInfo.toByteArray());
                }
            }

            // check if extra avatar list exist
            if (aUserInfoExtra.IconList != null) {
                if (aUserInfoExtra.IconList.size() > 0) {
                    extendedInfo.setIconList(aUserInfoExtra.IconList.toByteArray());
                }
            }

            extendedInfo.setVersion(aUserInfoExtra.Version);

            UserDatabase.getInstance().extendedInfoStore.saveExtendedInfo(extendedInfo);
        }
    }

    /**
     * True when the stored extended info parses to at least two icon ids; a missing record gives
     * false.
     */
    public final boolean hasIconList(int userId) {
        boolean hasIconList = false;
        BBUserExtendedInfo extendedInfo = getExtendedInfo(userId);
        if (extendedInfo != null) {
            List<Long> iconList = extendedInfo.getParsedIconList();
            if (iconList != null && iconList.size() >= 2) {
                hasIconList = true;
            }
        }

        return hasIconList;
    }

    /**
     * Counts missing fields among age, relationship, company, school, places and hobby, and passes
     * with at most 3 missing. A missing or unparsable extended record counts as 4 missing, so it
     * fails the check on its own. Example: age and relationship set, company and school empty,
     * places and hobby set gives 2 missing, which is complete.
     */
    public final boolean isProfileComplete(int userId) {
        int missedValue = 0;

        BBUserInfo userInfo = getUserInfo(userId);
        BBUserExtendedInfo extendedInfo = getExtendedInfo(userId);

        if (ProfileUtils.getAgeFromBirthday(userInfo.getBirthday()) == 0) {
            missedValue++;
        }

        if (userInfo.getRelationship() == 0) {
            missedValue++;
        }

        if (extendedInfo != null) {
            LocalUserExtraInfo parseProtoInfo = extendedInfo.parseProtoInfo();
            if (parseProtoInfo != null) {
                if (TextUtils.isEmpty(parseProtoInfo.company)) {
                    missedValue++;
                }

                if (TextUtils.isEmpty(parseProtoInfo.school)) {
                    missedValue++;
                }

                if (TextUtils.isEmpty(parseProtoInfo.places)) {
                    missedValue++;
                }

                if (TextUtils.isEmpty(parseProtoInfo.hobby)) {
                    missedValue++;
                }

            } else {
                missedValue = missedValue + 4;
            }
        } else {
            missedValue = missedValue + 4;
        }

        return missedValue <= 3;
    }

    /**
     * A fresh record whose icon list holds only the user's current avatar; callers overwrite
     * fields as needed.
     */
    public static BBUserExtendedInfo createExtendedInfo(int userId) {
        BBUserExtendedInfo extendedInfo = new BBUserExtendedInfo();
        extendedInfo.setUserId(userId);
        extendedInfo.setIconList(buildIconListBytes(userId));
        return extendedInfo;
    }

    /**
     * Encodes a LocalUserIconList whose only id is the avatar. It goes through getUserInfo and so
     * may cache a placeholder for an unknown id.
     */
    private static byte[] buildIconListBytes(int userId) {
        // avatar first
        List<Long> iconIds = new ArrayList<>();
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        iconIds.add(userInfo.getAvatar());

        return okio.ByteString.of(new LocalUserIconList$Builder()
                .iconId(iconIds)
                .build()
                .toByteArray()).toByteArray();
    }

    /**
     * The value is read as yyyymmdd, with birthday / 10000 as the year. A year above
     * AppConfig.currentYear has 543 subtracted while month and day are kept. Example: with
     * currentYear below 2540, 25400115 gives year 2540 and remainder 115, so the result is 1997 *
     * 10000 + 115 = 19970115; 19970115 itself comes back unchanged.
     */
    public static int toGregorianBirthday(int birthday) {

        int year = birthday / 10000;
        int isYearCountInCalendarSystemOfBuddhistEra = year  > AppConfig.currentYear ? year - 543 : year;
        birthday = isYearCountInCalendarSystemOfBuddhistEra * 10000 + (birthday - year * 10000);
        return birthday;
    }


    /**
     * Ready means complete per isProfileComplete and at least two icons; the icon check runs only
     * when the first check passes.
     */
    public final boolean isProfileReady(int userId) {
        boolean isReady = true;
        isReady = isProfileComplete(userId);
        if (isReady) {
            isReady = hasIconList(userId);
        }
        return isReady;
    }

    /**
     * Asks the server for the liked users only while the local version is still DEFAULT_VERSION,
     * as it is after resetLikeVersion.
     */
    public static void refreshLikeVersion() {
        // 7 is the cache key of the liked users list
        int aLocalVersion = UserDatabase.getInstance().getCacheVersion(7);

        if (aLocalVersion == UserDatabase.DEFAULT_VERSION) {
            AuthRequests.getInstance().requestMyLikes(aLocalVersion);
        }

    }

    /**
     * Stores the liked user ids only when the response is non-null, carries ids and has a newer
     * version than the local one; anything else is ignored.
     */
    public static void updateMyLikes(MyLikesResponse aLikesResponse) {
        int aLocalVersion = UserDatabase.getInstance().getCacheVersion(7);

        if (aLikesResponse == null || aLocalVersion < aLikesResponse.Version){
            if (aLikesResponse != null && aLikesResponse.UserIds != null) {
                UserDatabase.getUserInfoDatabase().saveLikedUsers(aLikesResponse.UserIds, aLikesResponse.Version);
            }
        }
    }

    /**
     * Sets the user's flag in the database only; the in-memory cache entry stays as it is.
     */
    public static void invalidateUserCache(int userId){
        UserInfoDatabase mDatabaseHelper = UserDatabase.getUserInfoDatabase();
        mDatabaseHelper.setUserFlag(userId, true);
    }

    /**
     * Makes the next refreshLikeVersion call send a request.
     */
    public static void resetLikeVersion() {
        UserDatabase.getInstance().setCacheVersion(7, UserDatabase.DEFAULT_VERSION);
    }

    @Nullable
    public static BBUserGeoInfo getGeoInfo(int userId) {
        return UserDatabase.getInstance().geoInfoStore.getGeoInfo(userId);
    }

    public static void saveGeoInfo(BBUserGeoInfo aGeoInfo) {
        UserDatabase.getInstance().geoInfoStore.saveGeoInfo(aGeoInfo);
    }


    public final void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public final String getRequestTag() {
        return requestTag;
    }

    /** The video/API token, which is the request tag from the hello answer. */
    public final String getToken() {
        return requestTag;
    }

    /**
     * Throws any Throwable without a throws clause: the cast to T is erased, so a checked
     * exception passes through unchanged. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
