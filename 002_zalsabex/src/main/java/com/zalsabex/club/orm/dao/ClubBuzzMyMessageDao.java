package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

/**
 * DAO for the user's club buzz notices.
 */
public class ClubBuzzMyMessageDao extends BaseInfoDao<DBClubBuzzMyMessage, Long> {

    public ClubBuzzMyMessageDao(DatabaseHelper helper) {
        super(helper, DBClubBuzzMyMessage.class);
    }

    /**
     * Deletes the notices about one post, when the post itself is removed.
     */
    public void removeForPost(int clubId, long buzzId) {
        try {
            DeleteBuilder<DBClubBuzzMyMessage, Long> builder = getDao().deleteBuilder();
            builder.where().eq(DBClubBuzzMyMessage.FIELD_CLUB_ID, clubId).and()
                    .eq(DBClubBuzzMyMessage.FIELD_BUZZ_ID, buzzId);
            builder.delete();
            getDao().clearObjectCache();
        } catch (SQLException e) {
        }
    }
}
