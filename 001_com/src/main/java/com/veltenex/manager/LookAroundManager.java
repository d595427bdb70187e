/*
 * Keeps a paged list of nearby users. requestLookAround sends the location, a cursor and the
 * current filters, and remembers the request id. onLocationUsers accepts only a response whose id
 * it remembers; it computes distances, saves the users to UserDatabase and appends them to the
 * in-memory list, which getUsers hands out 30 at a time. A null cursor makes the next request
 * start over at the first page with an empty list. Filter settings are kept in preferences and
 * rebuilt into a Filters object on each change, which also resets the list.
 */
package com.veltenex.manager;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.Filters$Builder;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.C2S.LookAroundCursor$Builder;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.chatcodec.GeoCalculator;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LookAroundManager extends BasePreferences implements LogoutListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LookAroundManager instance = null;

    /**
     * A first-page request asks for 4 × 30 = 120 users, and a large first page keeps at least 30
     * of them.
     */
    private static final int CACHE_THRESHOLD = 30;

    /**
     * Limit for every page after the first.
     */
    private static final int BATCH_SIZE = 1000;

    /**
     * Seconds; -1 until setRefreshMinutes is called.
     */
    private int refreshInterval = -1;
    /**
     * long term cached users
     */
    private List<BBUserGeoInfo> users = new ArrayList<BBUserGeoInfo>();

    /**
     * short term waiting-to-be or waiting-for-response-confirmation users
     */
    private List<BBUserGeoInfo> pendingUsers = new ArrayList<BBUserGeoInfo>();

    /**
     * cache the calculation data for reduce calculation repeat.
     */
    private GeoCalculator geoCalculator;

    private LookAroundSettings settings;

    /**
     * Passed unchanged with every request; null after updateSettings returns to the defaults.
     */
    private Filters filters = null;

    /**
     * Encoded LookAroundCursor, replaced by the one sent and then by the server's; null restarts
     * at the first page.
     */
    private okio.ByteString cursor;

    /**
     * True when the last request sent asked for the first page.
     */
    private boolean firstPageSent;

    /**
     * Request id to the location it was sent with; onLocationUsers removes the entry it handles,
     * so a repeated or unknown id is ignored.
     */
    private HashMap<RequestId, GeoPoint> requestMap = new HashMap<RequestId, GeoPoint>();

    private int requestTime;// send request timestamp.

    /**
     * Registers for logout, schedules the cache cleaner, then loads the stored filter, so settings
     * is non-null after construction.
     */
    private LookAroundManager() {
        LogoutManager.getInstance().addListener(this);
        check();
        AppStateManager.getInstance().scheduleTask(new LookAroundCacheCleaner(this), Long.valueOf(10000L));
        // stored gender (-1, 0, 1) to the filter's gender code
        int genderCode;
        // Stored 0 maps to 257, 1 to 258, and anything else, including the -1 default, to 259.
        switch (_getInt("gender", -1)) {
        case 0:
            genderCode = 257;
            break;
        case 1:
            genderCode = 258;
            break;
        default:
            genderCode = 259;
            break;
        }
        int ageMin = _getInt("ageMin", 0);
        int ageMax = _getInt("ageMax", 2000);
        settings = new LookAroundSettings();
        settings.gender = genderCode;
        // Ages outside 0..40 fall back to 0 and 2000, the pair buildFilters treats as no age
        // limit.
        settings.ageMin = LookAroundManager.isValidAge(ageMin) ? ageMin : 0;
        settings.ageMax = LookAroundManager.isValidAge(ageMax) ? ageMax : 2000;
        this.buildFilters();
    }

    /**
     * @param refreshMinutes the refresh interval to set in minutes
     */
    public final void setRefreshMinutes(int refreshMinutes) {
        this.refreshInterval = refreshMinutes * 60;
    }

    public final int getRefreshInterval() {
        return refreshInterval;
    }

    public static LookAroundManager getInstance() {
        if (null == instance) {
            synchronized (LookAroundManager.class) {
                if (null == instance) {
                    instance = new LookAroundManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "LOOK_AROUND_PROFILE_NAME";
    }

    @Override
    public void logout() {
        reset();
    }

    /**
     * Handles one response: converts and filters the users, moves some or all pending users into
     * the saved list, and stores the server's cursor for the next page.
     */
    public final void onLocationUsers(
            RequestId reqId,
            List<MobileUserLocationResponse$MobileUserLocationInfo> users,
            okio.ByteString cursor) {
        if (users == null || users.isEmpty() || !requestMap.containsKey(reqId)) {
            Logger.error("lookaround users == null || users.isEmpty() || !mLocationRequestMap.containsKey(reqId)");
            return;
        }
        GeoPoint location = requestMap.remove(reqId);
        // Distances are measured from the location the request was sent with; getUsers returns an
        // empty list until this is first set.
        geoCalculator = new GeoCalculator(location.latitude, location.longitude);// cache the
        // calculation

        for (MobileUserLocationResponse$MobileUserLocationInfo obj : users) {
            int uid = obj.UserId.intValue();
            if(MyInfoManager.getInstance().isMe(uid) || BuddyManager.getInstance().isBlacklisted(uid))
            {
                continue;
            }
            BBUserGeoInfo info = new BBUserGeoInfo();
            if (obj.Latitude != null && obj.Longitude != null) {
                info.set(uid, obj.Latitude, obj.Longitude);
            } else {
                info.set(uid, 0.0F, 0.0F);
            }
            geoCalculator.updateDistance(info);

            if (obj.TimeInterval != null) {
                // E.g. a request sent at 1000 s with TimeInterval 60 gives timestamp 940; without
                // TimeInterval no timestamp is set.
                info.setTimeStamp(requestTime - obj.TimeInterval);
            }
            // pendingUsers may still hold users left over from an earlier first page, so old and
            // new are sorted together.
            pendingUsers.add(info);
        }

        // sort the users.
        Collections.sort(pendingUsers);

        // on a large first page keep the nearby users and at least 30 users; the rest stay pending.
        List<BBUserGeoInfo> validUsers = new ArrayList<BBUserGeoInfo>();
        // Only for a first-page response with at least 120 pending users: users are taken in
        // sorted order while the distance is under 5 or fewer than 30 are taken, stopping at the
        // first that fails both. E.g. if the first 40 are under 5 and the 41st is not, 40 are
        // taken. The loop walks a copy because removing from pendingUsers while iterating it would
        // throw ConcurrentModificationException.
        if (firstPageSent && pendingUsers.size() >= CACHE_THRESHOLD * 4) {
            List<BBUserGeoInfo> lookaroundList = new ArrayList<BBUserGeoInfo>(pendingUsers);
            for (BBUserGeoInfo info : lookaroundList) {
                if (info.getDistance() < 5 || validUsers.size() < CACHE_THRESHOLD) {
                    validUsers.add(info);
                    pendingUsers.remove(info);
                } else {
                    break;
                }
            }
        } else {
            validUsers.addAll(pendingUsers);
            pendingUsers.clear();
        }

        // A first-page response with no further cursor replaces the stored look-around rows
        // instead of adding to them.
        if (cursor == null && firstPageSent) {
            // clear
            UserDatabase.getInstance().lookAroundDao.clear();
        }
        this.cursor = cursor;

        List<BBLookAroundInfo> nbuList = new ArrayList<BBLookAroundInfo>(validUsers.size());
        for (BBUserGeoInfo info : validUsers) {
            nbuList.add(new BBLookAroundInfo(info.getUserId()));
        }
        UserDatabase.getInstance().userGeoInfoDao.save(validUsers);
        UserDatabase.getInstance().lookAroundDao.save(nbuList);

        this.users.addAll(validUsers);

    }

    /**
     * Clears only in-memory users, pending users and the cursor; requestMap, geoCalculator and the
     * database are kept.
     */
    public final void reset() {
        this.users.clear();
        this.pendingUsers.clear();
        this.cursor = null;
    }

    /**
     * Gender code 257 sends 0, 258 sends 1, 259 sends no gender; any other code leaves gender and
     * its preference untouched. Age limits are left out when they are the defaults 0 and 2000, and
     * relationship is sent only when positive. Requires settings to be non-null.
     */
    private void buildFilters() {
        Filters$Builder builder = new Filters$Builder();
        switch (settings.gender) {
        case 257:
            builder.Gender(0);
            this._setInt("gender", 0);
            break;
        case 259:
            this._setInt("gender", -1);
            break;
        case 258:
            builder.Gender(1);
            this._setInt("gender", 1);
            break;
        }
        int iStageMax = LookAroundManager.isValidAge(settings.ageMax) ? settings.ageMax : 2000;
        int iStageMin = LookAroundManager.isValidAge(settings.ageMin) ? settings.ageMin : 0;
        if (!(iStageMax == 2000 && iStageMin == 0)) {
            builder.AgeMax(iStageMax);
            builder.AgeMin(iStageMin);
        }

        if (settings.relationship > 0) {
            builder.RelationShip(settings.relationship);
        }
        this._setInt("ageMin", iStageMin);
        this._setInt("ageMax", iStageMax);
        filters = builder.build();
    }

    /**
     * Inclusive 0..40, so the 2000 default is never valid and falls back to itself.
     */
    public static boolean isValidAge(int age) {
        return age >= 0 && age <= 40;
    }

    private static boolean isDefaultSettings(int gender, int ageMin, int ageMax) {
        return (gender == 259) && (ageMin <= 0) && (ageMax == -1 || ageMax == 2000);
    }

    /**
     * Returns true and resets the list when settings change. With no settings, non-default values
     * create them; default values clear settings and filters and store the default preferences;
     * otherwise filters are rebuilt when filters is null or any raw argument differs from the
     * stored value.
     */
    public final boolean updateSettings(int gender, int ageMin, int ageMax) {
        boolean isChanged = false;
        if (settings == null) {
            if (!isDefaultSettings(gender, ageMin, ageMax)) {
                settings = new LookAroundSettings();
                settings.gender = gender;
                settings.ageMin = !LookAroundManager.isValidAge(ageMin) ? 0 : ageMin;
                settings.ageMax = !LookAroundManager.isValidAge(ageMax) ? 2000 : ageMax;
                this.buildFilters();
                this.reset();
                isChanged = true;
            }
        } else if (isDefaultSettings(gender, ageMin, ageMax)) {
            settings = null;
            filters = null;
            this._setInt("ageMin", 0);
            this._setInt("ageMax", 2000);
            this._setInt("gender", -1);
            this.reset();
            isChanged = true;
        } else if (filters == null || (settings != null && (settings.gender != gender
                || settings.ageMin != ageMin || settings.ageMax != ageMax))) {
            settings.gender = gender;
            settings.ageMin = !LookAroundManager.isValidAge(ageMin) ? 0 : ageMin;
            settings.ageMax = !LookAroundManager.isValidAge(ageMax) ? 2000 : ageMax;
            this.buildFilters();
            this.reset();
            isChanged = true;
        }
        return isChanged;
    }

    public final int getGender() {
        return settings == null ? 259 : settings.gender;
    }

    public final int getAgeMin() {
        return settings == null ? 0 : settings.ageMin;
    }

    public final int getAgeMax() {
        return settings == null ? 2000 : settings.ageMax;
    }

    /**
     * Returns null when location is null or the send fails; otherwise the id that onLocationUsers
     * will match.
     */
    public final RequestId requestLookAround(GeoPoint location) {
        if (location == null) {
            return null;
        }

        if (cursor == null) {
            this.reset();
        }
        // Recorded before the cursor is overwritten below; onLocationUsers reads it for the
        // 120-user split and the table clear.
        firstPageSent = cursor == null;
        LookAroundCursor$Builder builder;
        Logger.info("location=" + location.toString());
        builder = new LookAroundCursor$Builder();
        if (cursor == null) {
            int index = 0;
            builder.index(index);
            builder.Limit(CACHE_THRESHOLD * 4);
        } else {
            // Continues from the index in the stored cursor. If parsing fails the exception is
            // only logged, and the request goes out with no index or limit set.
            try {
                builder.index(MediaProtocol.wire.parseFrom(cursor.toByteArray(), LookAroundCursor.class).index);
                builder.Limit(BATCH_SIZE);
            } catch (IOException e) {
                Logger.exception(e);
            }
        }
        cursor = okio.ByteString.of(builder.build().toByteArray());
        requestTime = TimeUtils.currentUnixSeconds();
        RequestId reqId = new RequestId();
        boolean success = AuthRequests.getInstance().sendMobileFeatureAction(reqId, "look",
                location, cursor, this.filters);
        if (success) {
            requestMap.put(reqId, location);
        } else {
            reqId = null;
        }
        return reqId;
    }

    @Nullable
    public final synchronized List<BBUserGeoInfo> getUsers(int startIndex) {
        if (geoCalculator == null) {
            Logger.error("lookaround mGeoCalculator == null return empty list");
            return new ArrayList<BBUserGeoInfo>();
        }
        final int length = users.size();
        if (length <= 0) {
            Logger.error("lookaround length < 0 return empty list");
            return new ArrayList<BBUserGeoInfo>();
        } else if (startIndex >= length) {
            Logger.error("lookaround index >= length return empty list");
            return null;
        } else {
            int endIndex = startIndex + 30;
            if (endIndex > length) {
                endIndex = length;
            }
            final List<BBUserGeoInfo> infos = new ArrayList<BBUserGeoInfo>();
            infos.addAll(users.subList(startIndex, endIndex));
            return infos;
        }
    }

    /**
     * True when index is below the cached count; e.g. 30 users and index 30 give false.
     */
    public final boolean hasUserAt(int index) {
        return users.size() > index;
    }
}
