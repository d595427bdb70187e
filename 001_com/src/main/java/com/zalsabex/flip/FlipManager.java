/*
 * Holds the queue of recommended user ids for like and dislike, along with the gender and age
 * filter saved under the "flip_pref" prefix. The queue is loaded from the database on first use
 * and refilled through FetchRecommendationsTask once it has fewer than six entries. The server's
 * answer comes back through loadRecommendations, which chains the save, filter and append stages.
 * Likes and dislikes remove ids from both the in-memory queue and the database and bump version.
 * FlipResultListener is registered when the queue first loads and matches finished requests
 * against the tokens held here.
 */
package com.zalsabex.flip;

import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import android.location.Location;
import android.support.annotation.UiThread;

import bolts.Task;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.Listener;
import com.veltenex.orm.main.UserDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class FlipManager extends BasePreferences {

    private static FlipManager instance;

    @Override
    protected final String _getPrefix() {
        return "flip_pref";
    }

    /**
     * Lazy singleton. Because the method is synchronized, concurrent first calls still create only
     * one instance.
     */
    public static synchronized FlipManager getInstance() {
        if (instance == null) {
            instance = new FlipManager();
        }
        return instance;
    }

    private final String genderKey = "gender";
    private final String ageMinKey = "ageMin";
    private final String ageMaxKey = "ageMax";
    private final String submitKey = "submit";
    private final int queueLimit = 10;
    private final String seenKey = "flip_has_already_seen";
    /**
     * 172800 seconds is 48 hours, the gap that needsReminder requires since the stored time.
     */
    private final int reminderInterval = 172800;
    private final String reminderKey = "flip_time_past_after_reminder";

    //current state
    int gender;
    /**
     * 0 and 2000 are the defaults that FetchRecommendationsTask treats as no age filter.
     */
    int ageMax;
    int ageMin;

    /**
     * markLike accepts only the head of this list, and markDislike accepts any index.
     */
    LinkedList<Integer> recommendedQueue;
    Location location;
    /**
     * Maps the numeric id of each single-like request to the liked user, so FlipResultListener can
     * find the user when that request completes.
     */
    HashMap<Long, Integer> pendingLikeMap = new HashMap<Long, Integer>();
    /**
     * Filled by FlipResultListener with confirmed likes whose flip reason is 1, and read by
     * isPriorityUser.
     */
    HashSet<Integer> priorityUserIds = new HashSet<Integer>();
    List<Integer> pendingLikes;
    List<Integer> previousFlips;
    /**
     * Unix seconds of the last fetchMore call. It is stamped onto the flip and geo records saved
     * for the response.
     */
    int requestTime;
    private boolean queueLoaded = false;
    // bumped on every change of the recommended queue
    int version = 0;

    /**
     * Null until the first fetch. While it is null, SaveRecommendationsTask accepts any response.
     */
    volatile RequestId requestToken;
    volatile RequestId submitToken = new RequestId();
    volatile RequestId batchLikeToken = new RequestId();

    private Listener resultListener = new FlipResultListener(this);

    private FlipManager() {
        check();
        this.recommendedQueue = new LinkedList<Integer>();

        // A stored -1 means no gender has been chosen. The value is then derived from the user's
        // own gender (0 becomes 1, 1 becomes 0, anything else becomes 2) and saved, so this
        // happens only once.
        this.gender = _getInt(genderKey, -1);
        if (gender == -1) {
            if (MyInfoManager.getInstance().getGender2() == 0) {
                gender = 1;
            } else if (MyInfoManager.getInstance().getGender2() == 1) {
                gender = 0;
            } else {
                gender = 2;
            }
            _setInt(genderKey, gender);
        }
        this.ageMin = _getInt(ageMinKey, 0);
        this.ageMax = _getInt(ageMaxKey, 2000);

    }

    public final void updateLocation(Location location) {
        Logger.d("flip activation");
        this.location = location;
        // The stored queue is loaded before the size check so that its entries count. For example,
        // with 4 stored ids the queue is below 6, so 20 more are requested.
        if (!queueLoaded) {
            loadQueue();
        }
        final int MIN_FETCH_CUTOFF = 6;
        final int FETCH_DELTA = 20;
        //fetch
        if (recommendedQueue.size() < MIN_FETCH_CUTOFF) {
            fetchMore(FETCH_DELTA);
        }
    }

    public final void submitPending() {
        if (location != null) {
            // Holds the Unix time of the last confirmed submit, written by FlipResultListener. The
            // submit request goes out at most once every 180 seconds and only when a location is
            // known.
            int timeSinceLastSubmit = _getInt(submitKey, 0);
            if (TimeUtils.currentUnixSeconds() - timeSinceLastSubmit >= 3 * 60) {
                GeoPoint currentPos = new GeoPoint((float) location.getLatitude(), (float) location.getLongitude());
                AuthRequests.getInstance().sendMobileFeatureAction(submitToken, "submitflip", currentPos, null, null);
            }
        }

        // Stored on the manager because FlipResultListener needs this exact list when the batch
        // confirmation arrives. Each call replaces it.
        pendingLikes = UserDatabase.getInstance().flipDao.getFlipLikeList();
        if (!pendingLikes.isEmpty()) {
            AuthRequests.getInstance().likeProfiles(pendingLikes, batchLikeToken, true);
        }
    }

    private void loadQueue() {
        List<Integer> queue = UserDatabase.getInstance().flipDao.getOrderedFlipQueue();
        recommendedQueue.addAll(queue);
        version++;
        queueLoaded = true;
        // Registration happens only here, and queueLoaded is set just before, so the listener is
        // added once.
        ChatManagerHolder.getInstance().getRequestEvent().register(resultListener);
    }

    public final boolean isPriorityUser(int userId) {
        return priorityUserIds != null && !priorityUserIds.isEmpty() && priorityUserIds.contains(userId);
    }

    /**
     * Fetch more users when the queue runs low
     *
     * @return true if an async fetch was started, false otherwise
     */
    public final boolean fetchMore(int count) {
        Logger.d("flip - fetch recommendation");
        // Returns false when more than 6 ids are queued. Both internal callers call this only when
        // fewer than 6 are queued.
        if (recommendedQueue.size() > 6) {
            return false;
        }
        // Updated even when no location is known and no request is sent.
        requestTime = TimeUtils.currentUnixSeconds();
        if (location != null) {
            FetchRecommendationsTask task = new FetchRecommendationsTask(this, 20);
            Task.call(task, AnyThreadExecutor.EXECUTOR);
            return true;
        }
        return false;
    }

    /**
     * The save stage runs on the any-thread executor and the filter stage in the background. Only
     * the append stage, on the UI thread, changes the queue.
     */
    public final synchronized void loadRecommendations(List<MobileUserLocationResponse$MobileUserLocationInfo> nearby, String token) {
        Task.call(new SaveRecommendationsTask(this, token, nearby), AnyThreadExecutor.EXECUTOR)
                .continueWith(new FilterExistingUsersContinuation(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new AppendRecommendationsContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    public final BBUserInfo getUserInfoAt(int uidIndex) {
        if (!queueLoaded) {
            loadQueue();
        }
        BBUserInfo info;
        // When the user at uidIndex is blacklisted or banned, markDislike removes that entry, so
        // the next pass reads the following id at the same index. Once the index passes the end,
        // the method returns null.
        while (uidIndex < recommendedQueue.size()) {
            int uid = recommendedQueue.get(uidIndex);
            info = UserInfoManager.getInstance().getUserInfo(uid);
            if (BuddyManager.getInstance().isBlacklisted(uid) || info.isUserBanned()) {
                markDislike(uid, uidIndex);
                continue;
            }
            return info;
        }
        return null;
    }

    @UiThread
    public final void moveToFront(int uid) {
        // A true contains means the list is not empty, so getFirst cannot throw.
        if (recommendedQueue.contains(uid)) {
            if (recommendedQueue.getFirst() != uid) {
                recommendedQueue.removeFirstOccurrence(uid);
                recommendedQueue.addFirst(uid);
                version++;
            }
        }
    }

    @UiThread
    public final BBUserFlipInfo markLike(int uid) {
        try {
            // Only the head can be liked. On an empty queue peek returns null, and unboxing it for
            // the comparison throws the NullPointerException that is caught below.
            if (uid == recommendedQueue.peek()) {
                recommendedQueue.removeFirst();

                final RequestId requestId = new RequestId();
                // The request id is remembered only when likeProfile reports that the request was
                // sent.
                if (AuthRequests.getInstance().likeProfile(uid, requestId, true)) {
                    pendingLikeMap.put(requestId.getId(), uid);
                }

                BBUserFlipInfo info = UserDatabase.getInstance().flipDao.removeUserFlipInfo(true, uid);
                version++;
                return info;
            } else {
                Logger.e("cannot happen markLike %s", FlipManager.this);
            }
        } catch (NullPointerException err) {
            Logger.e(err);
        }
        return null;
    }

    @UiThread
    public final void markDislike(int uid, int uidIndex) {
        try {
            // The bound is checked first so that get cannot throw. A mismatched uid leaves the
            // queue unchanged and is only logged.
            if (uidIndex < recommendedQueue.size() && uid == recommendedQueue.get(uidIndex)) {
                recommendedQueue.remove(uidIndex);
                UserDatabase.getInstance().flipDao.removeUserFlipInfo(false, uid);
                version++;
            } else {
                Logger.e("cannot happen markDisLike %s", FlipManager.this);
            }
        } catch (NullPointerException err) {
            Logger.e(err);
        }
    }

    public final void setPreferences(int gender, int ageMin, int ageMax) {
        // Nothing is saved or cleared when all three values are unchanged. Passing -1 derives the
        // gender as the constructor does. For example, with an own gender of 0, the value stored
        // is 1.
        if (gender != this.gender || ageMin != this.ageMin || ageMax != this.ageMax) {

            this.gender = gender;
            if (this.gender == -1) {
                if (MyInfoManager.getInstance().getGender2() == 0) {
                    this.gender = 1;
                } else if (MyInfoManager.getInstance().getGender2() == 1) {
                    this.gender = 0;
                } else {
                    this.gender = 2;
                }
                _setInt(genderKey, this.gender);
            } else {
                _setInt(genderKey, this.gender);
            }

            this.ageMin = ageMin;
            _setInt(ageMinKey, this.ageMin);
            this.ageMax = ageMax;
            _setInt(ageMaxKey, this.ageMax);
            // Drops every recommendation made under the old filter. The next fetch uses the new
            // values.
            clearQueue();
        }
    }

    @UiThread
    public final void clearQueue() {
        recommendedQueue.clear();
        UserDatabase.getInstance().flipDao.removeFlipQueueStartAt(0);
        version++;
    }

    private int fullBatchSize = 8;
    private int partialBatchSize = 3;

    @UiThread
    public final void showNextBatch(int uidStartInd, boolean fullBatch) {
        // For example, a full batch with 5 ids queued gives 5, and a partial batch with 10 queued
        // gives 3.
        int endIndex = fullBatch ? fullBatchSize : partialBatchSize;
        endIndex = Math.min(endIndex, recommendedQueue.size());

        final int MIN_FETCH_CUTOFF = 6;
        final int FETCH_DELTA = 20;
        // The fetch is asynchronous, so it does not add to the batch copied below.
        if (recommendedQueue.size() < MIN_FETCH_CUTOFF) {
            fetchMore(FETCH_DELTA);
        }
        // The copy keeps the background avatar check from reading the live list, which the UI
        // thread changes.
        List<Integer> uids = new LinkedList<Integer>(recommendedQueue.subList(0, endIndex));
        // The batch-ready event fires with uidStartInd only when the avatar check returns true.
        Task.callInBackground(new CheckAvatarsTask(this, uids)).continueWith(new ShowFlipContinuation(this, uidStartInd), Task.UI_THREAD_EXECUTOR);
    }

    public final int getGender() {
        return gender;
    }

    public final int getAgeMin() {
        return ageMin;
    }

    public final int getAgeMax() {
        return ageMax;
    }

    public final String getDistanceText(int uid) {
        final BBUserGeoInfo info = UserInfoManager.getInstance().getGeoInfo(uid);
        if (info != null && location != null) {
            double distance = ProfileUtils.distanceKm(location.getLatitude(), location.getLongitude(), info.getLatitude(), info.getLongitude());
            // Returns "" when the geo info or the location is missing, or when the distance is
            // zero or less.
            if (distance > 0) {
                return ProfileUtils.formatDistance(distance);
            }
        }
        return "";
    }

    public static BBUserFlipInfo getFlipInfo(int userId) {
        return UserDatabase.getInstance().flipDao.getUserFlipInfo(userId);
    }

    public final boolean needsReminder() {
        BBUserInfo flipMyInfo = LocalPrefs.getMyUserInfo();
        // With no stored own info the state counts as no-limit, so no reminder is given.
        BBUserInfo.FLIP_STATE state = flipMyInfo == null ? BBUserInfo.FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR : flipMyInfo.getFlipState();
        if (state == BBUserInfo.FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR) {
            return false;
        }
        int lastValue = _getInt(reminderKey, 0);
        // For example, a stored 1000 with now at 174000 gives 173000 > 172800, so the result is
        // true.
        return (TimeUtils.currentUnixSeconds() - lastValue > reminderInterval);
    }
}
