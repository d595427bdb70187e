package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An account a buddy is bound to: a phone number (mobile), a Facebook id, or a system
 * recommendation account, one of each type per user.
 */
@DatabaseTable(tableName = "bb_account_info")
public class BBAccountInfo {

    public static final Integer ACCOUNT_TYPE_MOBILE = 0;
    public static final Integer ACCOUNT_TYPE_FB = 1;
    public static final Integer ACCOUNT_TYPE_SYSTEM = 3;

    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_ACCOUNT_TYPE = "account_type";
    public static final String FIELD_ACCOUNT_NAME = "account_name";

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = FIELD_USER_ID, uniqueCombo = true)
    private int userId;

    @DatabaseField(columnName = FIELD_ACCOUNT_TYPE, uniqueCombo = true)
    private int accountType;

    @DatabaseField(columnName = FIELD_ACCOUNT_NAME, index = true)
    private String accountName;

    public int getId() { return id; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getAccountType() { return accountType; }
    public void setAccountType(int accountType) { this.accountType = accountType; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
}
