/*
 * Stores club chat messages keyed by a long message id and serves history, count and state queries
 * over them. save also writes the attached whisper info of type 1 messages to the whisper DAO of
 * the main database from MainDatabaseManager. History queries page backwards by createTime, and
 * the rate counts compare the timestamp column with a window ending at TimeUtil.now(). Each method
 * catches database errors and turns them into null, zero, false or no action.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.orm.main.MainDatabaseManager;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ClubChatInfoDao extends BaseInfoDao<DBClubChatInfo,Long> 
{
    private Logger mLogger;

    public ClubChatInfoDao(DatabaseHelper helper)
    {
        super(helper, DBClubChatInfo.class);
        mLogger = GameContext.getInstance().getLogger();
    }
    
    /**
     * Primary-key lookup by message id; returns null when the row is missing or the query fails.
     */
    public DBClubChatInfo get(long mid)
    {
        DBClubChatInfo record = null;
        try {
            record = getDao().queryForId(mid);
        } catch (SQLException e) {
        }
        return record;
    }
    
    /**
     * The chat row is written first. The whisper write runs only for type 1, and only if the first
     * write did not throw, since both share one try block.
     */
    public void save(DBClubChatInfo info)
    {
        try {
            getDao().createOrUpdate(info);
            if (info.getType() == 1) {
                MainDatabaseManager.getInstance().databaseHelper.getWhisperInfoDao().createOrUpdate(info.getWhisperInfo());
            }
            
        } catch (SQLException e) {
        }
    }
    
    /**
     * Deletes by message id and returns the deleted row count, or 0 on failure.
     */
    public int remove(Long id)
    {
        int count = 0;
        try {
            count = getDao().deleteById(id);
        } catch (SQLException e) {
        }
        return count;
    }
    
    public int remove(Long id, boolean isRemoveWhisper) {
        return remove(id);
    }
    
    /**
     * Deletes every listed message id in one call and returns how many rows went.
     */
    public int remove(List<Long> whisperList) {
        int count = 0;
        try {
            count = getDao().deleteIds(whisperList);
        } catch (SQLException e) {
        }
        return count;
    }
    
    /**
     * Builds a message holding only the id. An existing row with that id is returned as stored;
     * otherwise this bare row is inserted and returned.
     */
    public DBClubChatInfo getOrCreate(Long msgid) {
        DBClubChatInfo info = null;
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            DBClubChatInfo chatInfo = new DBClubChatInfo();
            chatInfo.setMsgid(msgid);
            info = dao.createIfNotExists(chatInfo);
        } catch (SQLException e) {
        }
        return info;
    }
    
    /**
     * Returns all messages of one club, unordered; null on failure.
     */
    public List<DBClubChatInfo> getAllChats(int clubId) {
        try {
            return getDao().queryForEq("clubid", clubId);
        } catch (SQLException e) {
            return null;
        }
    }
    
    /**
     * Pages backwards through one sender's messages in a club. begin 0 means start from the
     * newest; otherwise only messages with createTime strictly below begin are taken. Results come
     * newest first, at most limit rows. Pass the createTime of the previous page's oldest row as
     * the next begin.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int clubId,int fromId, long begin, Long limit) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            List<DBClubChatInfo> list = null;
            if (begin == 0L) {
                list = dao.queryBuilder()
                            .limit(limit).orderBy("createTime", false)
                                .where()
                                .eq("clubid", clubId)
                                .and()
                                .eq("fromId", fromId)
                                .query();
            }
            else {
                list = dao.queryBuilder()
                                .limit(limit).orderBy("createTime", false)
                                    .where()
                                    .eq("clubid", clubId)
                                    .and()
                                    .eq("fromId", fromId)
                                    .and()
                                    .lt("createTime", begin)
                                    .query();
            }
            return list;
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * Uses the same backward paging as the sender-filtered overload, but over every sender in the
     * club.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int clubId, long begin, Long limit) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            List<DBClubChatInfo> list = null;
            if (begin == 0L) {
                list = dao.queryBuilder()
                            .limit(limit).orderBy("createTime", false)
                                .where()
                                .eq("clubid", clubId)
                                .query();
            }
            else {
                list = dao.queryBuilder()
                                .limit(limit).orderBy("createTime", false)
                                    .where()
                                    .eq("clubid", clubId)
                                    .and()
                                    .lt("createTime", begin)
                                    .query();
            }
            return list;
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * Counts the club's messages whose metatag is neither "update" nor "update_topic"; returns 0
     * on failure.
     */
    public long queryCountableClubChatList(long limit, int clubId) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            QueryBuilder<DBClubChatInfo, Long> qb = dao.queryBuilder();
            qb.limit(limit);
            Where<DBClubChatInfo, Long> where = qb.where();
            List<String> ignoreList = new ArrayList<String>();
            ignoreList.add("update");
            ignoreList.add("update_topic");
            where
                    .notIn(DBClubChatInfo.FIELD_NAME_METATAG, ignoreList).and()
                    .eq(DBClubChatInfo.FIELD_NAME_CLUB_ID, clubId);
            return qb.countOf();
        } catch (SQLException e) {
        }
        return 0;
    }
    
    /**
     * Returns messages across all clubs whose state is 3, 4 or 0 and whose user id field is 0.
     */
    public List<DBClubChatInfo> queryRecentFailedClubChatItems() {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            List<Integer> states = new ArrayList<Integer>(3);
            states.add(3);
            states.add(4);
            states.add(0);
            
            List<DBClubChatInfo> list = dao.queryBuilder()
                                        .where()
                                        .in(DBClubChatInfo.FIELD_NAME_STATE, states).and()
                                        .eq(DBClubChatInfo.FIELD_NAME_USER_ID, 0)
                                        .query();
            return list;
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * Returns messages in state 0 across all clubs. The one-element IN list acts as an equality
     * test.
     */
    public List<DBClubChatInfo> queryRecentSendingClubChatItems() {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            List<Integer> states = new ArrayList<Integer>(1);
            states.add(0);
            
            List<DBClubChatInfo> list = dao.queryBuilder().where().in(DBClubChatInfo.FIELD_NAME_STATE, states).query();
            return list;
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * The message id alone finds the row. The club check then makes a message from another club
     * look absent, so a wrong clubId returns null just as a missing id does.
     */
    public DBClubChatInfo queryClubChatItem(final int clubId, long msgId) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            DBClubChatInfo itemInfo = dao.queryForId(msgId);
            if (itemInfo == null) {
                return null;
            }
            if (itemInfo.getClubid() != clubId) {
                return null;
            } else {
                return itemInfo;
            }
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * Evicts only the cached objects, by message id; the rows stay in the database. The list must
     * be non-null, since only SQLException is caught.
     */
    public void deleteFromCache(List<DBClubChatInfo> list) {
        try {
            ObjectCache cache = getDao().getObjectCache();
            for (DBClubChatInfo elem : list) {
                cache.remove(DBClubChatInfo.class, elem.getMsgid());
            }
        } catch (SQLException e) {
        }
    }
    
    /**
     * Deletes every message of the club in one statement, then clears the whole object cache so
     * cached copies of the deleted rows are not returned later.
     */
    public void deleteAll(int clubId) {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            DeleteBuilder<DBClubChatInfo, Long> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq(DBClubChatInfo.FIELD_NAME_CLUB_ID, clubId);
            deleteBuilder.delete();
            dao.clearObjectCache();
        } catch (SQLException e) {
        }
    }
    
    /**
     * queryForFirst with descending createTime returns the club's latest message, or null if the
     * club has none.
     */
    public DBClubChatInfo queryLastClubChat(int clubId) {
        DBClubChatInfo info = null;
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();
            info = dao.queryBuilder()
                    .orderBy(DBClubChatInfo.FIELD_NAME_CREATE_TIME, false)
                        .where()
                        .eq(DBClubChatInfo.FIELD_NAME_CLUB_ID, clubId)
                        .queryForFirst();
        } catch (SQLException e) {
        }
        
        return info;
    }
    
    /**
     * Primary-key existence check; returns false also when the check throws.
     */
    public boolean isExists(long msgid) {
        try {
            return getDao().idExists(msgid);
        } catch (SQLException e) {
        }
        return false;
    }
    
    /**
     * chatTime is matched against the clubid column, and messageNumber is subtracted from
     * TimeUtil.now() to start the window; rows with a timestamp strictly after that start are
     * counted. With now 1000 and messageNumber 60, timestamps from 941 up count. The rows are
     * loaded and their list size is returned.
     */
    public int getMessageCountInTime(int chatTime, int messageNumber)
    {
        long now = TimeUtil.now();
        try {
            List<DBClubChatInfo> messages = getDao().queryBuilder().where()
                .eq("clubid", chatTime)
                .and()
                .gt("timestamp", now - messageNumber)
                .query();
            
            return messages.size();

        } catch (SQLException e) {
        }
        return 0;
    }
    
    /**
     * Uses the same window over all clubs, counting only messages whose fromId is not 0.
     */
    public int getMessageCountInTime(int messageNumber) {
        int count = 0;
        long now = TimeUtil.now();
        try {
            List<DBClubChatInfo> messages = getDao().queryBuilder().where()
                .gt("timestamp", now - messageNumber)
                .and()
                .ne("fromId", 0)
                .query();
            count =  messages.size();
        } catch(SQLException e) {
        }
        return count;
    }
}
