package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A thread the user saved (bookmarked); a row exists only while the thread is saved.
 */
@DatabaseTable(tableName = "bb_bar_bookmark_thread")
public class DBBarBookmarkThread {

    @DatabaseField(id = true, columnName = "thread_id")
    private long threadId;

    public DBBarBookmarkThread() {
    }

    public DBBarBookmarkThread(long threadId) {
        this.threadId = threadId;
    }

    public long getThreadId() {
        return threadId;
    }
}
