package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the comments and ratings of club buzz posts, keyed by the comment's String id.
 */
public class ClubBuzzCommentDao extends BaseInfoDao<DBClubBuzzCommentInfo, String> {

    public ClubBuzzCommentDao(DatabaseHelper helper) {
        super(helper, DBClubBuzzCommentInfo.class);
    }

    /**
     * The ratings (comment type other than 0) of one post; an empty list when there are none or the
     * query fails.
     */
    public List<DBClubBuzzCommentInfo> getAllLikes(int clubId, long buzzId) {
        try {
            return getDao().queryBuilder().where()
                    .eq(DBClubBuzzCommentInfo.FIELD_COMMENT_CLUB_ID, clubId).and()
                    .eq(DBClubBuzzCommentInfo.FIELD_BUZZ_ID, buzzId).and()
                    .ne(DBClubBuzzCommentInfo.FIELD_COMMENT_TYPE, 0)
                    .query();
        } catch (SQLException e) {
        }
        return new ArrayList<DBClubBuzzCommentInfo>();
    }

    /**
     * The text comments (comment type 0) of one post, oldest first; an empty list when there are
     * none or the query fails.
     */
    public List<DBClubBuzzCommentInfo> getAllComments(int clubId, long buzzId) {
        try {
            return getDao().queryBuilder().orderBy(DBClubBuzzCommentInfo.FIELD_COMMENT_ID, true).where()
                    .eq(DBClubBuzzCommentInfo.FIELD_COMMENT_CLUB_ID, clubId).and()
                    .eq(DBClubBuzzCommentInfo.FIELD_BUZZ_ID, buzzId).and()
                    .eq(DBClubBuzzCommentInfo.FIELD_COMMENT_TYPE, 0)
                    .query();
        } catch (SQLException e) {
        }
        return new ArrayList<DBClubBuzzCommentInfo>();
    }
}
