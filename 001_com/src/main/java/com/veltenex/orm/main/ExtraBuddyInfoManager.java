/*
 * Keeps one row per user id in an ormlite table of buddy data: local state, remote state, source,
 * request message, distance, version and last update time. Single-row methods read the row with
 * queryForId, change fields in memory and write it back. The reset methods instead run bulk UPDATE
 * statements with no read first. Every write is followed by clearObjectCache, so a later
 * queryForId reads the stored row rather than a cached object. resetExpiredInfos marks rows with
 * last_update -1, and getByType, countByType and getByTypeWithFlag leave those rows out until a
 * method that stamps the current time writes them again. Failures are logged and swallowed, so
 * readers return null and counts return 0.
 */
package com.veltenex.orm.main;

import AccountBinding.Buddy;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

/**
 * store state about buddy
 *
 */
public final class ExtraBuddyInfoManager {

    /**
     * Shared database holder. Each method fetches its DAO from ormHelper on every call instead of
     * keeping it in a field.
     */
    final UserDatabase dbHelper;

    public ExtraBuddyInfoManager(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Upserts one row per buddy with the given state and version. Buddies are written one at a
     * time outside any transaction, so an exception on one buddy ends the loop and leaves the
     * earlier buddies saved. A null source together with a null provider makes the String switch
     * throw, which ends the loop in the same way.
     */
    public final void saveBuddies(final List<Buddy> buddies, final int state,
            final int version, @Nullable final String source) {
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper.getExtraBuddyDao();

            for (Buddy buddy : buddies) {
                // Reading the row first keeps the fields this method does not set on an existing
                // row, such as remote state, request message and distance.
                final BBExtraBuddyInfo curExtraBuddy = dao.queryForId(buddy.userId);

                BBExtraBuddyInfo extraBuddyInfo = curExtraBuddy;
                if (extraBuddyInfo == null) {
                    extraBuddyInfo = new BBExtraBuddyInfo();
                }
                extraBuddyInfo.setUserId(buddy.userId);
                extraBuddyInfo.setState(state);
                extraBuddyInfo.setVersion(version);
                // Only a time that reads 0 is stamped, so saving an existing buddy again keeps its
                // time. The -1 written by resetExpiredInfos is not 0, so it is kept as well.
                if (extraBuddyInfo.getLastUpdateTime() == 0) {
                    extraBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());
                }

                String sourceText;

                // the explicit source wins over the buddy's own provider
                if (source == null) {
                    sourceText = buddy.provider;
                } else {
                    sourceText = source;
                }

                // Maps the text to a code: "facebook" to 1, "mobile" to 0 and "system" to 13. Any
                // other text leaves the source unchanged, so an existing row keeps its old code
                // and a new object keeps its default.
                switch (sourceText) {
                case "facebook":
                    extraBuddyInfo.setSource(1);
                    break;
                case "mobile":
                    extraBuddyInfo.setSource(0);
                    break;

                case "system":
                    extraBuddyInfo.setSource(13);
                    break;
                }

                dao.createOrUpdate(extraBuddyInfo);
                // Clearing after each write stops the next buddy's queryForId, and other callers,
                // from getting a stale cached object.
                dao.clearObjectCache();
            }
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Returns null both when there is no row and when the lookup fails, so callers cannot tell the
     * two cases apart.
     */
    public final BBExtraBuddyInfo getExtraBuddy(final int userId) {
        BBExtraBuddyInfo extraBuddyInfo = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            final BBExtraBuddyInfo curExtraBuddy = dao.queryForId(userId);

            if (curExtraBuddy != null) {
                extraBuddyInfo = curExtraBuddy;
            }
        } catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }

        return extraBuddyInfo;
    }

    /**
     * Updates state, remote state and source of an existing record, skipping a
     * state or remote state of 0 and a source of -1. If no record exists, a new
     * one is inserted.
     */
    public final BBExtraBuddyInfo updateState(final int userId, final int localState,
            final int remoteState, final int source) {
        BBExtraBuddyInfo extraBuddyInfo = null;
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            final BBExtraBuddyInfo oldBuddyInfo = dao.queryForId(userId);
            // Example: a row with state 2 and source 1, called with (id, 0, 3, -1), keeps state 2
            // and source 1 and takes remote state 3. That change sets the flag, so the row gets a
            // new time and one update. Called with values equal to the stored ones, the row is not
            // written.
            boolean changed = false;

            if (oldBuddyInfo != null) {
                if (localState != 0) {
                    if (oldBuddyInfo.getState() != localState) {
                        oldBuddyInfo.setState(localState);
                        changed = true;
                    }
                }

                if (remoteState != 0) {
                    if (oldBuddyInfo.getRemoteState() != remoteState) {
                        oldBuddyInfo.setRemoteState(remoteState);
                        changed = true;
                    }
                }

                if (source != -1 && oldBuddyInfo.getSource() != source) {
                    oldBuddyInfo.setSource(source);
                    changed = true;
                }

                // The row is written only when a field differs, so a call that changes nothing
                // does not refresh the last update time.
                if (changed) {
                    oldBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());
                    dao.update(oldBuddyInfo);
                    dao.clearObjectCache();
                }
                extraBuddyInfo = oldBuddyInfo;
            } else {
                // new
                final BBExtraBuddyInfo newBuddyInfo = new BBExtraBuddyInfo();
                newBuddyInfo.setUserId(userId);
                // A new row takes the arguments as given, including a state of 0 and a source of
                // -1, which the branch above would skip. Its version starts at 0.
                newBuddyInfo.setState(localState);
                newBuddyInfo.setRemoteState(remoteState);
                newBuddyInfo.setSource(source);
                newBuddyInfo.setVersion(0);
                newBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());
                dao.createOrUpdate(newBuddyInfo);
                dao.clearObjectCache();
                extraBuddyInfo = newBuddyInfo;
            }
        } catch (Exception e) {
            // A failure returns null, because the result is assigned only after the write
            // succeeds.
            Logger.logException(e);
        }

        return extraBuddyInfo;
    }

    /**
     * On an existing row, replaces the request message, moves state 2 to 5 and state 3 to 6,
     * leaves any other state as it is, and always sets the time to now. A missing row is not
     * created.
     */
    public final void clearRequest(final int userId, String requestMessage) {
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo oldBuddyInfo = dao.queryForId(userId);
            if (oldBuddyInfo != null) {
                oldBuddyInfo.setRequestMessage(requestMessage);

                if (oldBuddyInfo.getState() == 2) {
                    oldBuddyInfo.setState(5);
                } else if (oldBuddyInfo.getState() == 3) {
                    oldBuddyInfo.setState(6);
                }
                oldBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());

                dao.update(oldBuddyInfo);
                dao.clearObjectCache();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * update last update time
     */
    public final void touchLastUpdateTime(final int userId) {
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo oldBuddyInfo = dao.queryForId(userId);
            if (oldBuddyInfo != null) {
                oldBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());
                dao.update(oldBuddyInfo);
                dao.clearObjectCache();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns only rows with state 3 or 6 whose remote state is neither 1 nor 3. Unlike getByType,
     * this query does not leave out rows marked -1 by resetExpiredInfos. It returns null on
     * failure.
     */
    public final List<BBExtraBuddyInfo> getAll() {
        List<BBExtraBuddyInfo> recommendList = null;
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            // query for recommend
            ArrayList<Integer> states = new ArrayList<>(2);
            states.add(3);
            states.add(6);
            recommendList = dao.queryBuilder().where()
                    .in("state", states).and()
                    .ne("remote_state", 1)
                    .and().ne("remote_state", 3).query();

        } catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }

        return recommendList;
    }


    /**
     * Uses the same where clause as getAll, so the count matches that list only while the two
     * clauses stay identical.
     */
    public final long getPendingCount() {

        long count = 0;
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            // query for recommend
            ArrayList<Integer> states = new ArrayList<>(2);
            states.add(3);
            states.add(6);
            count = dao.queryBuilder().where()
                    .in("state", states).and()
                    .ne("remote_state", 1)
                    .and().ne("remote_state", 3).countOf();

        } catch (Exception e) {
            Logger.logError("get recommend contacts:%s", e);
        }

        return count;
    }

    /**
     * The last_update check leaves out rows that resetExpiredInfos marked -1. Returns null on
     * failure.
     */
    public final List<BBExtraBuddyInfo> getByType(final int remoteState) {
        List<BBExtraBuddyInfo> resultList = null;
        try {
            QueryBuilder<BBExtraBuddyInfo, Integer> builder = dbHelper.ormHelper
                    .getExtraBuddyDao().queryBuilder();
            Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.eq("remote_state", remoteState)
                    .and()
                    .ne("last_update", -1);
            resultList = builder.query();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return resultList;
    }

    /**
     * Counts the rows getByType would return for the same remote state.
     */
    public final long countByType(final int remoteState) {

        long count = 0;
        try {
            QueryBuilder<BBExtraBuddyInfo, Integer> builder = dbHelper.ormHelper
                    .getExtraBuddyDao().queryBuilder();
            Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.eq("remote_state", remoteState)
                    .and()
                    .ne("last_update", -1);
            count = builder.countOf();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return count;
    }

    /**
     * Filters on local state rather than remote state, skips expired rows, and sorts by
     * last_update descending so the newest row comes first.
     */
    public final List<BBExtraBuddyInfo> getByTypeWithFlag(final int state) {
        List<BBExtraBuddyInfo> resultList = null;
        try {
            QueryBuilder<BBExtraBuddyInfo, Integer> builder = dbHelper.ormHelper
                    .getExtraBuddyDao().queryBuilder();
            Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.eq("state", state).and()
                    .ne("last_update", -1);
            builder.orderBy("last_update", false);
            resultList = builder.query();
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
        return resultList;
    }

    /**
     * Returns a list rather than a single row: empty when nothing matches, null on failure.
     */
    public final List<BBExtraBuddyInfo> getInfosByUserId(final int userId) {
        List<BBExtraBuddyInfo> resultList = null;
        try {
            QueryBuilder<BBExtraBuddyInfo, Integer> builder = dbHelper.ormHelper
                    .getExtraBuddyDao().queryBuilder();
            Where<BBExtraBuddyInfo, Integer> where = builder.where();
            where.eq("user_id", userId);
            resultList = builder.query();
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
        return resultList;
    }

    /**
     * Stores a friend request with its message, source and distance.
     *
     * @return whether the remote state already was 3 before
     */
    public final boolean addFriendRequest(final int userId, final String message, final int source,
            final float distance) {
        boolean hadRemoteRequest = false;

        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo extraBuddyInfo = dao.queryForId(userId);

            if (extraBuddyInfo == null) {
                extraBuddyInfo = new BBExtraBuddyInfo();
                extraBuddyInfo.setUserId(userId);
            }

            // This is read before remote state is overwritten with 3 below; read afterwards it
            // would always be true.
            hadRemoteRequest = extraBuddyInfo.getRemoteState() == 3;

            // These fields are overwritten whatever they held before. Local state goes to 0 and
            // the time to now, on new and existing rows alike.
            extraBuddyInfo.setState(0);
            extraBuddyInfo.setRemoteState(3);
            extraBuddyInfo.setRequestMessage(message);
            extraBuddyInfo.setSource(source);
            extraBuddyInfo.setLastUpdateTime(TimeUtils .currentUnixSeconds());
            extraBuddyInfo.setDistance(distance);

            dao.createOrUpdate(extraBuddyInfo);
            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }

        // If a later step throws, the flag already holds the value read before the failure.
        return hadRemoteRequest;
    }

    /**
     * Sets remote state 3 to 1 on all records.
     */
    public final void resetRemoteRequests() {
        // One bulk UPDATE with no read, so last update times are not changed. Clearing the cache
        // afterwards drops cached objects that still hold remote state 3.
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = dao
                    .updateBuilder();
            updateBuilder.updateColumnValue(
                    "remote_state",
                    1);
            final Where<BBExtraBuddyInfo, Integer> where = updateBuilder
                    .where();
            where.eq("remote_state",
                    3);
            updateBuilder.update();
            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * reset states of all records.
     */
    public final void resetStates() {
        // The three updates are separate statements with no transaction, so a failure partway
        // keeps the earlier steps and skips the rest. Step 1 matches only state 3 and step 3 only
        // state 6, so neither step feeds the other. Example: a row with state 6 and remote state 2
        // is skipped by step 1, gets remote state 0 in step 2, and ends with state 5 in step 3.
        // Last update times are never changed.
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            // 1. state 3 -> 4
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = dao
                    .updateBuilder();
            updateBuilder.updateColumnValue(
                    "state",
                    4);
            final Where<BBExtraBuddyInfo, Integer> where = updateBuilder
                    .where();
            where.eq("state",
                    3);
            updateBuilder.update();

            // 2. remote state 2 or 5 -> 0
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder1 = dao
                    .updateBuilder();
            updateBuilder1.updateColumnValue(
                    "remote_state",
                    0);
            final Where<BBExtraBuddyInfo, Integer> where1 = updateBuilder1
                    .where();
            where1.eq("remote_state",
                    2).
                    or()
                    .eq("remote_state",
                            5);
            updateBuilder1.update();

            // 3. state 6 -> state 5 with remote state 0
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder2 = dao
                    .updateBuilder();
            updateBuilder2.updateColumnValue(
                    "state",
                    5);
            updateBuilder2.updateColumnValue(
                    "remote_state",
                    0);
            final Where<BBExtraBuddyInfo, Integer> where2 = updateBuilder2
                    .where();
            where2.eq("state",
                    6);
            updateBuilder2.update();

            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * Marks records as expired by setting their last update to -1.
     */
    public final void resetExpiredInfos() {
        // Steps run as separate statements with no transaction. Step 3 does not touch last_update.
        // So a row with state 6 and remote state 0 becomes state 3 and still shows in
        // getByTypeWithFlag(3). A row with state 6 and remote state 1 also becomes state 3, but
        // step 1 has already marked it -1. Rows of state 3 and 6 both satisfy getAll's filter, so
        // step 3 does not move a row out of that list.
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            // 1. expire remote state 1, 3 or 4
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = dao
                    .updateBuilder();
            updateBuilder
                    .updateColumnValue("last_update",
                            -1);
            final Where<BBExtraBuddyInfo, Integer> where = updateBuilder
                    .where();
            where.eq("remote_state",
                    1).
                    or()
                    .eq("remote_state",
                            3).
                    or()
                    .eq("remote_state",
                            4);
            updateBuilder.update();

            // 2. expire state 5
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder1 = dao
                    .updateBuilder();
            updateBuilder1
                    .updateColumnValue("last_update",
                            -1);
            final Where<BBExtraBuddyInfo, Integer> where1 = updateBuilder1
                    .where();
            where1.eq("state",
                    5);
            updateBuilder1.update();

            // 3. state 6 -> 3
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder2 = dao
                    .updateBuilder();
            updateBuilder2.updateColumnValue(
                    "state",
                    3);
            final Where<BBExtraBuddyInfo, Integer> where2 = updateBuilder2
                    .where();
            where2.eq("state",
                    6);
            updateBuilder2.update();

            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logError("update contact info:%s", e);
        }
    }

    /**
     * reset the states of the record with userId
     */
    public final void resetUserState(final int userId) {
        // Bulk update by user id with no read: an unknown id changes no rows, and the last update
        // time is kept.
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = dao
                    .updateBuilder();
            updateBuilder.updateColumnValue(
                    "state",
                    4);
            updateBuilder.updateColumnValue(
                    "remote_state",
                    0);
            final Where<BBExtraBuddyInfo, Integer> where = updateBuilder
                    .where();
            where.eq("user_id", userId);
            updateBuilder.update();
            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Keeps the rows and sets both states to 0 instead of deleting them. Setting last_update to
     * now also clears a -1 mark, so these rows show again in getByType(0) and
     * getByTypeWithFlag(0).
     */
    public final void removeBuddies(final List<Integer> userIds) {
        try {
            final Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = dao
                    .updateBuilder();
            updateBuilder.updateColumnValue(
                    "state",
                    0);
            updateBuilder.updateColumnValue(
                    "remote_state",
                    0);
            updateBuilder.updateColumnValue(
                    "last_update",
                    TimeUtils .currentUnixSeconds());
            final Where<BBExtraBuddyInfo, Integer> where = updateBuilder
                    .where();
            where.in("user_id", userIds);
            updateBuilder.update();
            dao.clearObjectCache();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
