package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a buzz shared with circles (share mode 2) to one of those circles.
 */
@DatabaseTable(tableName = "bb_buzz_item_circle")
public class BBBuzzItemCircleInfo
{
    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(foreign = true, columnName = "item_id")
    private BBBuzzItemInfo item;

    @DatabaseField(foreign = true, columnName = "circle_id")
    private BBBuzzCircleInfo circle;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzItemCircleInfo()
    {
    }

    public void setItem(BBBuzzItemInfo item)
    {
        this.item = item;
    }

    public void setCircle(BBBuzzCircleInfo circle)
    {
        this.circle = circle;
    }
}
