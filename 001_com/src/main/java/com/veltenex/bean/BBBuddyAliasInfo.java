package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The alias of a buddy, kept as a foreign row of BBUserInfo, with the source it came from
 * (65550: set by this user).
 */
@DatabaseTable(tableName = "bb_buddy_alias_info")
public class BBBuddyAliasInfo {

    /** Source of an alias the user typed in. */
    public static final int SOURCE_USER_SET = 65550;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String alias;

    @DatabaseField
    private int source;

    public void setAlias(String alias, int source) {
        this.alias = alias;
        this.source = source;
    }

    public String getAlias() { return alias; }

    public int getSource() { return source; }

    public boolean isEmpty() { return alias == null || alias.length() == 0; }

    /** The user set the alias and later cleared it. */
    public boolean isUserSetAliasCleared() { return source == SOURCE_USER_SET && isEmpty(); }
}
