package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A bar whose update (apply to own or edit) is waiting for review, with the user who applied.
 */
@DatabaseTable(tableName = "bb_bar_audit_info")
public class DBBarAuditInfo {

    @DatabaseField(id = true, columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "user_id", defaultValue = "0")
    private int userId;

    public DBBarAuditInfo() {
    }

    public DBBarAuditInfo(int barId) {
        this.barId = barId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
