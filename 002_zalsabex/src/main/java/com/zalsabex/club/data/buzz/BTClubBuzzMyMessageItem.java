package com.zalsabex.club.data.buzz;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;

/**
 * The user's buzz notices of a club (comments and ratings on his posts).
 */
public class BTClubBuzzMyMessageItem {

    /** How many notices of the club are stored. */
    public static int getUnreadCount(int clubId) {
        try {
            return (int) DatabaseManager.getInstance().getBuzzMyMessageDao().getDao().queryBuilder()
                    .where().eq(DBClubBuzzMyMessage.FIELD_CLUB_ID, clubId).countOf();
        } catch (java.sql.SQLException e) {
            return 0;
        }
    }
}
