package com.zalsabex.android.message;

/**
 * A club chat row.
 */
public final class RecentClubItem extends RecentItem {

    private final long clubId;

    public RecentClubItem(long clubId) {
        this.clubId = clubId;
    }

    public long getClubId() {
        return clubId;
    }
}
