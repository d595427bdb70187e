package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One user id of the last look-around result, in the order the server sent it. */
@DatabaseTable(tableName = "bb_look_around_info")
public class BBLookAroundInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "user_id")
    private int userId;

    public BBLookAroundInfo() {
    }

    public BBLookAroundInfo(int userId) {
        this.userId = userId;
    }

    public int getUserId() { return userId; }
}
