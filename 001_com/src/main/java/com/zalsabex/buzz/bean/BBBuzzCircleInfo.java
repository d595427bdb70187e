package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A circle: a named group of buddies a buzz can be shared with.
 */
@DatabaseTable(tableName = "bb_buzz_circle")
public class BBBuzzCircleInfo
{
    @DatabaseField(id = true)
    private int circleId;

    @DatabaseField
    private String circleName;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzCircleInfo()
    {
    }

    public BBBuzzCircleInfo(int circleId)
    {
        this.circleId = circleId;
    }

    public int getCircleId()
    {
        return circleId;
    }

    public String getCircleName()
    {
        return circleName;
    }

    public void setCircleName(String circleName)
    {
        this.circleName = circleName;
    }
}
