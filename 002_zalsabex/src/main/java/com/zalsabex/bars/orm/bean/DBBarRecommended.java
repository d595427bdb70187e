package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recommended bar and its rank in the recommended list (lower ranks first).
 */
@DatabaseTable(tableName = "bb_bar_recommended")
public class DBBarRecommended {

    @DatabaseField(id = true, columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "rank")
    private int rank;

    public DBBarRecommended() {
    }

    public DBBarRecommended(int barId, int rank) {
        this.barId = barId;
        this.rank = rank;
    }

    public int getBarId() {
        return barId;
    }
}
