package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.log.Logger;

/**
 * The discussion vote table, keyed by vote id.
 */
public final class VoteInfoDao {

    final UserDatabase dbHelper;

    public VoteInfoDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    Dao<BBVoteInfo, Integer> dao() {
        return dbHelper.ormHelper.getVoteInfoDao();
    }

    /**
     * The stored vote, or a new one of that id when none is stored yet (the vote processors fill
     * and save it); null when the table can't be read.
     */
    public final BBVoteInfo get(final int voteId) {
        try {
            BBVoteInfo info = dao().queryForId(voteId);
            if (info == null) {
                info = new BBVoteInfo();
                info.setVoteId(voteId);
            }
            return info;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** The newest vote still shown in the discussion (its chat message is set), or null. */
    public final BBVoteInfo getShownInDiscussion(final long discussionId) {
        try {
            return dao().queryBuilder().orderBy("createTimestamp", false)
                    .where().eq("discussionID", discussionId).and().ne("chatMsgId", 0L).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void save(final BBVoteInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
