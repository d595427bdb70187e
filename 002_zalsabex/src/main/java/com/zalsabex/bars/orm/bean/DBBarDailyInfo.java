package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the Bar Happy daily list: the thread (and its first post) it shows, under the
 * daily id the list is ordered by (newest first).
 */
@DatabaseTable(tableName = "bb_bar_daily")
public class DBBarDailyInfo {

    public static final String FIELD_DAILY_ID = "daily_id";

    @DatabaseField(id = true, columnName = FIELD_DAILY_ID)
    private int dailyId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id")
    private long postId;

    public DBBarDailyInfo() {
    }

    public DBBarDailyInfo(int dailyId, int barId, long threadId, long postId) {
        this.dailyId = dailyId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
    }

    public int getDailyId() {
        return dailyId;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getPostId() {
        return postId;
    }
}
