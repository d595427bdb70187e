/*
 * Reads and writes club chat rows through an ORMLite Dao, with state 9 serving as a soft delete
 * that most queries filter out. save assigns a display order from BTClubChatManager when none is
 * set, and stores the message's whisper info in the separate whisper DAO from UserDatabase.
 * History is paged newest first, either by displayOrder or by createTime, by passing the last
 * value seen. Bulk updates and deletes clear the Dao object cache so cached objects do not keep
 * old state. SQL errors are logged and turned into null, 0 or false, so callers must handle those
 * results.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class ClubChatInfoDao extends BaseInfoDao<DBClubChatInfo, Long> {

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubChatInfoDao(DatabaseHelper helper) {
        super(helper, DBClubChatInfo.class);
    }

    public DBClubChatInfo get(long id) {
        try {

            // A row marked deleted (state 9) returns null, just like a missing id.
            return getDao().queryBuilder().where().idEq(id).and().ne(DBClubChatInfo.FIELD_STATE, 9).queryForFirst();
        } catch (SQLException e) {
            mLogger.exception(e);
        }

        return null;
    }

    public void save(DBClubChatInfo chatInfo) {

        try {

            // Only an unset order (-1) is replaced, so an order assigned earlier survives a
            // re-save.
            if (chatInfo.getDisplayOrder() == -1)
                chatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());

            getDao().createOrUpdate(chatInfo);
            // Type 1 is a whisper message; getWhisperInfo loads its record by msgid, and
            // createOrUpdate then writes that record to the whisper table.
            if (chatInfo.getType() == 1)
                UserDatabase.getInstance().ormHelper.getWhisperInfoDao().createOrUpdate(chatInfo.getWhisperInfo());
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public void save(List<DBClubChatInfo> infoList) {
        try {
            final Dao<DBClubChatInfo, Long> chatInfoDao = getDao();
            final Dao whisperInfoDao = UserDatabase.getInstance().ormHelper.getWhisperInfoDao();

            // Runs all writes as one batch. Unlike the single-item save, this does not assign
            // display orders, so entries still at -1 are stored as -1.
            chatInfoDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBClubChatInfo info : infoList) {
                        chatInfoDao.createOrUpdate(info);
                        if (info.getType() == 1)
                            whisperInfoDao.createOrUpdate(info.getWhisperInfo());
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }

    /**
     * Soft delete that only sets state to 9, so the row can still be seen through getList,
     * isExists and getMsgIds. Returns the number of rows updated, at most 1 for a single id.
     */
    public int remove(Long msgId) {
        try {
            UpdateBuilder<DBClubChatInfo, Long> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().idEq(msgId);
            updateBuilder.updateColumnValue(DBClubChatInfo.FIELD_STATE, 9);
            return updateBuilder.update();
        } catch (SQLException e) {
            mLogger.exception(e);
        }

        return 0;
    }

    public int remove(Long msgId, boolean isDescription) {
        // The isDescription flag has no effect.
        return remove(msgId);
    }

    /**
     * Deletes these rows outright. Returns the number of rows deleted, or 0 on error.
     */
    public int remove(List<Long> whisperList) {
        try {
            return getDao().deleteIds(whisperList);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return 0;
    }

    /**
     * Inserts a bare row with state -1 and displayOrder -1 only when msgid is new; otherwise
     * createIfNotExists returns the existing row unchanged.
     */
    public DBClubChatInfo getOrCreate(Long msgId) {
        try {
            DBClubChatInfo info = new DBClubChatInfo();
            info.setMsgid(msgId);
            return getDao().createIfNotExists(info);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    public List<DBClubChatInfo> getAllChats(int subId) {
        try {
            // No ordering is applied, so rows come back in whatever order the database returns
            // them.
            return getDao().queryBuilder().where().eq(DBClubChatInfo.FIELD_CLUB_ID, subId).and().ne(DBClubChatInfo.FIELD_STATE, 9).query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    /**
     * get the ids of the stored messages among the given ids
     *
     * @param list list
     * @return message ids
     */
    public Set<Long> getMsgIds(List<Long> list) {
        // Returns null when the query failed and an empty set when nothing matched. Soft-deleted
        // rows are included because getList does not filter on state.
        List<DBClubChatInfo> chatItemList = this.getList(list);
        if (chatItemList == null)
            return null;

        Set<Long> set = new HashSet<Long>();
        for (DBClubChatInfo minChatInfo : chatItemList)
            set.add(minChatInfo.getMsgid());

        return set;
    }

    public List<DBClubChatInfo> getList(List<Long> list) {
        List<DBClubChatInfo> result;
        try {
            // Passing an empty list builds an IN () clause.
            result = getDao().queryBuilder().where().in(DBClubChatInfo.FIELD_MSG_ID, list).query();
        } catch (SQLException e) {
            mLogger.exception(e);
            result = null;
        }

        return result;
    }

    /**
     * Pages one sender's messages in a club, highest displayOrder first. lastOrder 0 fetches the
     * first page; otherwise only orders below lastOrder are returned. For example, if a page ended
     * at order 41, passing 41 starts the next page at 40.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int subId, int userId, int lastOrder, long batchSize) {
        List<DBClubChatInfo> items = null;

        try {
            Where<DBClubChatInfo, Long> builder =  getDao().queryBuilder().limit(batchSize)
                    .orderBy(DBClubChatInfo.FIELD_DISPLAY_ORDER, false)
                    .where()
                    .eq(DBClubChatInfo.FIELD_CLUB_ID, subId)
                    .and()
                    .eq("fromId", userId)
                    .and()
                    .ne(DBClubChatInfo.FIELD_STATE, 9);

            if (lastOrder == 0) {
                items = builder.query();
            } else {
                items = builder.and().lt(DBClubChatInfo.FIELD_DISPLAY_ORDER, lastOrder).query();
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }

        return items;
    }


    /**
     * Same paging by displayOrder as the overload above, but over every sender in the club.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int subId, int lastOrder, long batchSize) {
        List<DBClubChatInfo> items = null;
        try {
           Where<DBClubChatInfo, Long> builder = getDao().queryBuilder().limit(batchSize).orderBy(DBClubChatInfo.FIELD_DISPLAY_ORDER, false).where().eq(DBClubChatInfo.FIELD_CLUB_ID, subId).and().ne(DBClubChatInfo.FIELD_STATE, 9);

            if (lastOrder == 0) {
                items = builder.query();
            } else {
                items = builder.and().lt(DBClubChatInfo.FIELD_DISPLAY_ORDER, lastOrder).query();
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return items;
    }

    /**
     * Pages by create time: begin 0 means start from the newest message, any other value returns
     * only messages with createTime strictly below begin. Newest first, at most limit rows.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int subId, int userId, long begin, Long limit) {
        try {
            Where<DBClubChatInfo, Long> builder = getDao().queryBuilder().limit(limit)
                    .orderBy(DBClubChatInfo.FIELD_CREATE_TIME, false)
                    .where()
                    .eq(DBClubChatInfo.FIELD_CLUB_ID, subId)
                    .and()
                    .eq(DBClubChatInfo.FIELD_FROM_ID, userId)
                    .and()
                    .ne(DBClubChatInfo.FIELD_STATE, 9);
            if (begin == 0L) {
                return builder.query();
            }
            return builder.and().lt(DBClubChatInfo.FIELD_CREATE_TIME, begin).query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    /**
     * Same createTime paging as the overload above, without the sender filter.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int subId, long begin, Long limit) {
        try {
            Where<DBClubChatInfo, Long> builder = getDao().queryBuilder().limit(limit)
                    .orderBy(DBClubChatInfo.FIELD_CREATE_TIME, false)
                    .where()
                    .eq(DBClubChatInfo.FIELD_CLUB_ID, subId)
                    .and()
                    .ne(DBClubChatInfo.FIELD_STATE, 9);
            if (begin == 0L) {
                return builder.query();
            }
            return builder.and().lt(DBClubChatInfo.FIELD_CREATE_TIME, begin).query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    /**
     * Returns messages still in the sending state (0); the extra state 9 test can never exclude a
     * row whose state is 0.
     */
    public List<DBClubChatInfo> queryRecentSendingClubChatItems() {
        List<DBClubChatInfo> items = null;

        try {
            List<Integer> stateList = new ArrayList<Integer>(1);
            stateList.add(0);

            items = getDao().queryBuilder().where().in(DBClubChatInfo.FIELD_STATE, stateList).and().ne(DBClubChatInfo.FIELD_STATE, 9).query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return items;

    }

    /** 查询指定俱乐部中的指定消息 */
    public DBClubChatInfo queryClubChatItem(int subId, long msgId) {

        try {
            // Looks the row up by id alone, then checks club and deleted state in Java, so a
            // message from another club returns null.
            DBClubChatInfo info = getDao().queryForId(msgId);
            if (info == null) {
                return null;
            }
            if (info.getClubid() == subId && !info.isDeleted())
                return info;
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;

    }


    /** Mark all messages in the CLUB as deleted. */
    public void markAsDelete(int subId) {
        try {
            UpdateBuilder<DBClubChatInfo, Long> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq(DBClubChatInfo.FIELD_CLUB_ID, subId);
            updateBuilder.updateColumnValue(DBClubChatInfo.FIELD_STATE, 9);
            // The cache is cleared only when rows changed, because cached objects would otherwise
            // still report their old state.
            if (updateBuilder.update() > 0)
                getDao().clearObjectCache();

        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /*** 将所有俱乐部的消息标记为已删除 */
    public void markAsDeleteForAllClubs() {

        try {
            Dao<DBClubChatInfo, Long> chatInfoDao = getDao();
            UpdateBuilder<DBClubChatInfo, Long> updateBuilder = chatInfoDao.updateBuilder();
            // With no where clause, every row in every club is marked deleted.
            updateBuilder.updateColumnValue(DBClubChatInfo.FIELD_STATE, 9);
            if (updateBuilder.update() > 0)
                chatInfoDao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /** Clean all messages marked as "DELETED". */
    public void delete() {

        try {
            Dao<DBClubChatInfo, Long> chatInfoDao = getDao();
            DeleteBuilder<DBClubChatInfo, Long> deleteBuilder = chatInfoDao.deleteBuilder();
            deleteBuilder.where().eq(DBClubChatInfo.FIELD_STATE, 9);
            // Permanently removes rows already soft-deleted by remove or markAsDelete.
            if (deleteBuilder.delete() > 0)
                chatInfoDao.clearObjectCache();

        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /** *最后一条通信消息 **/
    public DBClubChatInfo queryLastClubChat(int subId) {
        try {
            // Newest by createTime, not by displayOrder.
            return getDao().queryBuilder().orderBy(DBClubChatInfo.FIELD_CREATE_TIME, false).where().eq(DBClubChatInfo.FIELD_CLUB_ID, subId).and().ne(DBClubChatInfo.FIELD_STATE, 9).queryForFirst();
        } catch (SQLException e) {
            mLogger.exception(e);
        }

        return null;
    }

    public long queryCountableClubChatList(long limit, int clubId) {
        try {
            QueryBuilder<DBClubChatInfo, Long> qb = getDao().queryBuilder();
            qb.limit(limit);
            List<String> ignoreList = new ArrayList<String>();
            ignoreList.add("update");
            ignoreList.add("update_topic");
            // NOT IN matches the exact tags "update" and "update_topic" only, unlike the prefix
            // test in isGroupUpdate. Under SQL rules, rows with a null metatag are not counted.
            // Soft-deleted rows are counted.
            qb.where().notIn("metatag", ignoreList).and().eq(DBClubChatInfo.FIELD_CLUB_ID, clubId);
            return qb.countOf();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return 0;
    }

    public List<DBClubChatInfo> queryRecentFailedClubChatItems() {
        try {
            List<Integer> states = new ArrayList<Integer>(3);
            states.add(3);
            states.add(4);
            states.add(0);
            // Messages in sending, sending-error or uploading-error states whose userid column is
            // 0; state 9 is never in this list.
            return getDao().queryBuilder().where().in(DBClubChatInfo.FIELD_STATE, states).and()
                    .eq(DBClubChatInfo.FIELD_NAME_USER_ID, 0).query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    public void deleteFromCache(List<DBClubChatInfo> list) {
        try {
            // Evicts entries only from the in-memory object cache and leaves the table untouched;
            // this does nothing when the Dao has no cache.
            ObjectCache cache = getDao().getObjectCache();
            if (cache != null) {
                for (DBClubChatInfo elem : list) {
                    cache.remove(DBClubChatInfo.class, elem.getMsgid());
                }
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Deletes the club's messages outright (markAsDelete only marks them).
     */
    public void deleteAll(int clubId) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            DeleteBuilder<DBClubChatInfo, Long> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq(DBClubChatInfo.FIELD_CLUB_ID, clubId);
            deleteBuilder.delete();
            // The cache is cleared even when no rows were deleted.
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public boolean isExists(long msgId) {
        try {
            // Soft-deleted rows still count as existing.
            return getDao().idExists(msgId);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return false;
    }


    public int getMessageCountInTime(int subId, int timeInMs) {
        try {
            QueryBuilder<DBClubChatInfo, Long> builder = getDao().queryBuilder();
            // timeInMs is subtracted directly from TimeUtil.now(), so it must be in the same unit as the
            // timestamp column. All matching rows are loaded just to count them.
            return
                    builder.where()
                            .eq(DBClubChatInfo.FIELD_CLUB_ID, subId)
                            .and()
                            .gt(DBClubChatInfo.FIELD_TIMESTAMP, TimeUtil.now() - timeInMs)
                            .and()
                            .ne(DBClubChatInfo.FIELD_STATE, 9)
                            .query()
                            .size();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return 0;
    }

    /**
     * Counts recent, non-deleted messages across all clubs, skipping rows whose fromId is 0. It
     * uses the same time-unit rule as the club-specific overload.
     */
    public int getMessageCountInTime(int timeInMs) {
        int msgCount = 0;
        try {
            QueryBuilder<DBClubChatInfo, Long> builder = getDao().queryBuilder();
            msgCount +=
                    builder.where()
                            .gt(DBClubChatInfo.FIELD_TIMESTAMP, TimeUtil.now() - timeInMs)
                            .and()
                            .ne(DBClubChatInfo.FIELD_FROM_ID, 0)
                            .and()
                            .ne(DBClubChatInfo.FIELD_STATE, 9)
                            .query()
                            .size();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return msgCount;
    }

    /** SELECT MAX(displayOrder) */
    public int getMaxDisplayOrder() {
        int maxDisplayOrder = 0;
        try {
            // Raw SQL built from the column constants; deleted rows are left out of the maximum.
            String sql = "select MAX(" + DBClubChatInfo.FIELD_DISPLAY_ORDER + ")"
                        + " from " + DBClubChatInfo.TABLE_NAME
                        + " where " + DBClubChatInfo.FIELD_STATE + " <> 9";

            long value = getDao().queryRawValue(sql);
            // Narrows the long result to int. On an error the method returns 0.
            maxDisplayOrder = (int) value;
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return maxDisplayOrder;
    }
}
