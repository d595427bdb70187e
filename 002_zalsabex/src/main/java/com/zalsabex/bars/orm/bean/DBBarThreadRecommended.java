package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recommended thread and the bar it belongs to.
 */
@DatabaseTable(tableName = "bb_bar_thread_recommended")
public class DBBarThreadRecommended {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "thread_id", index = true)
    private long threadId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    public DBBarThreadRecommended() {
    }

    public DBBarThreadRecommended(long threadId, int barId) {
        this.threadId = threadId;
        this.barId = barId;
    }

    public long getThreadId() {
        return threadId;
    }
}
