package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One numbered sync counter of the user's database (versions, counts and states by key). */
@DatabaseTable(tableName = "bb_sync_state_info")
public class BBSyncStateInfo {

    @DatabaseField(id = true)
    private int key;

    @DatabaseField
    private int value;

    public BBSyncStateInfo() {
    }

    public BBSyncStateInfo(int key, int value) {
        this.key = key;
        this.value = value;
    }

    public int getValue() { return value; }
}
