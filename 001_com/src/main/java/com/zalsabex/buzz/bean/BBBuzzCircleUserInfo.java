package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A buddy in a circle.
 */
@DatabaseTable(tableName = "bb_buzz_circle_user")
public class BBBuzzCircleUserInfo
{
    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(foreign = true, columnName = "circle_id")
    private BBBuzzCircleInfo circle;

    @DatabaseField
    private int userId;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzCircleUserInfo()
    {
    }

    public BBBuzzCircleUserInfo(BBBuzzCircleInfo circle, int userId)
    {
        this.circle = circle;
        this.userId = userId;
    }

    public int getUserId()
    {
        return userId;
    }
}
