package com.zalsabex.ui.view.recent;

import com.veltenex.bean.BBRecentInfo;
import com.zalsabex.ui.view.recent.cell.BTRecentChatCellHost;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.zalsabex.ui.view.recent.cell.RecentClubCell;
import com.zalsabex.ui.view.recent.cell.RecentDiscussionCell;

/**
 * Creates the recent-list row for a recent item's metatag: "chat", "discussion" or "club".
 */
public final class RecentCellFactory {

    private static final RecentCellFactory sharedInstance = new RecentCellFactory();

    public static RecentCellFactory getInstance() {
        return sharedInstance;
    }

    private RecentCellFactory() {
    }

    /**
     * Returns null for a tag that has no row.
     */
    public RecentCell createByTag(String metatag) {
        if (BBRecentInfo.META_TAG_CHAT.equals(metatag)) {
            return new BTRecentChatCellHost();
        }
        if (BBRecentInfo.META_TAG_DISCUSSION.equals(metatag)) {
            return new RecentDiscussionCell();
        }
        if (BBRecentInfo.META_TAG_CLUB_CHAT.equals(metatag)) {
            return new RecentClubCell();
        }
        return null;
    }
}
