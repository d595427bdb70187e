/*
 * Tracks one flip row per user id, each with a status and a post status, through an ormlite DAO.
 * getOrderedFlipQueue reads the status-0 rows, and removeFlipQueueStartAt deletes some of them.
 * The boolean removeUserFlipInfo moves a row to status 1 or 2 with post status 0, and
 * getFlipLikeList and getFlipAllList then list those rows. The three list readers run raw SQL on
 * bb_user_flip_info and parse the returned id strings back to ints. Errors are logged; list
 * readers still return a list, and single-row calls return null or false.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

public final class UserFlipInfoManager {

    final UserDatabase dbHelper;

    public UserFlipInfoManager(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final BBUserFlipInfo getUserFlipInfo(final int userId) {
        BBUserFlipInfo user = null;
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            user = dao.queryForId(userId);

        } catch (Exception e) {
            Logger.logException(e);
        }
        return user;
    }

    /**
     * Status 1 with post_status 0. removeUserFlipInfo resets post_status to 0, so a user stays
     * listed until post_status is set to something else. The result is never null; a failure
     * partway returns the ids read so far.
     */
    public final List<Integer> getFlipLikeList() {
        List<Integer> results = new ArrayList<>(20);
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            // queryRaw returns every column as a string, which is why column 0 is passed through
            // parseInt.
            GenericRawResults<String[]> rawresult = dao.queryRaw(
                    "SELECT user_id from bb_user_flip_info WHERE status=1 and post_status = 0");
            List<String[]> result = rawresult.getResults();
            // Returning early on no rows gives the same empty list the loop would produce.
            if (result.size() == 0) {
                return results;
            }

            for (String[] currentResult : result) {
                results.add(Integer.parseInt(currentResult[0]));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * Same as getFlipLikeList but for status 2.
     */
    public final List<Integer> getFlipAllList() {
        List<Integer> results = new ArrayList<>(20);
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            // Same query shape as getFlipLikeList, with status 2 instead of 1.
            GenericRawResults<String[]> rawresult = dao.queryRaw(
                    "SELECT user_id from bb_user_flip_info WHERE status=2 and post_status = 0");
            List<String[]> result = rawresult.getResults();
            if (result.size() == 0) {
                return results;
            }

            for (String[] currentResult : result) {
                results.add(Integer.parseInt(currentResult[0]));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * Reads the user ids of status-0 rows, whatever their post status. The SQL has no ORDER BY, so
     * ids come back in whatever order the database returns them.
     */
    public final List<Integer> getOrderedFlipQueue() {
        List<Integer> results = new ArrayList<>(20);
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            GenericRawResults<String[]> rawresult = dao.queryRaw(
                    "SELECT user_id from bb_user_flip_info WHERE status=0");
            List<String[]> result = rawresult.getResults();
            if (result.size() == 0) {
                return results;
            }

            for (int i = 0; i < result.size(); i++) {

                String[] currentResult = result.get(i);

                // Null rows are skipped here, a check the two list readers above do not make.
                if (currentResult != null) {
                    results.add(Integer.parseInt(currentResult[0]));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * Returns true only when no row existed and one is inserted. An existing row is overwritten
     * with update and false is returned, the same result as on failure.
     */
    public final boolean addUserFlipInfo(final BBUserFlipInfo user) {
        boolean result = false;
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            BBUserFlipInfo oldInfo = dao.queryForId(user.getUserId());
            if (oldInfo != null) {
                result = false;
                dao.update(user);
            } else {
                result = true;
                dao.createIfNotExists(user);
            }
        } catch (Exception e) {
            Logger.logException(e);
            result = false;
        }
        return result;
    }

    /**
     * Deletes status-0 rows whose user id is at or above the given id. Example: with status-0 ids
     * 40, 50 and 60, passing 50 deletes 50 and 60 and keeps 40. Rows with any other status stay.
     */
    public final void removeFlipQueueStartAt(final int userId) {
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            DeleteBuilder<BBUserFlipInfo, Integer> deleteBuilder = dao.deleteBuilder();

            final Where<BBUserFlipInfo, Integer> where = deleteBuilder.where();
            where.eq("status", 0).and().ge("user_id", userId);

            deleteBuilder.delete();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Deletes the rows of all listed ids, whatever their status.
     */
    public final void removeUserFlipInfo(final List<Integer> userIds) {
        try {
            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            DeleteBuilder<BBUserFlipInfo, Integer> deleteBuilder = dao.deleteBuilder();

            final Where<BBUserFlipInfo, Integer> where = deleteBuilder.where();
            where.in("user_id", userIds);

            deleteBuilder.delete();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Accepted becomes status 1 and declined becomes 2. post_status 0 makes the user appear in
     * getFlipLikeList or getFlipAllList. Returns null on failure.
     */
    public final BBUserFlipInfo removeUserFlipInfo(final boolean isAccepted,
            final int userId) {
        BBUserFlipInfo flipInfo = null;
        try {

            Dao<BBUserFlipInfo, Integer> dao = dbHelper.ormHelper.getFlipInfoDao();
            flipInfo = dao.queryForId(userId);
            if (flipInfo != null) {
                if (isAccepted) {
                    flipInfo.setStatus(1);
                } else {
                    flipInfo.setStatus(2);
                }
                flipInfo.setPostStatus(0);

            }
            dao.update(flipInfo);

        } catch (Exception e) {
            Logger.logException(e);
            // A failure returns null even when the row was read and changed in memory, so the
            // caller cannot use the returned object after an error.
            flipInfo = null;
        }
        return flipInfo;
    }
}
