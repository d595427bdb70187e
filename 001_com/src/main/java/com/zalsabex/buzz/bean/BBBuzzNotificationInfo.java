package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One buzz notification (a comment or like on a buzz item), keyed by its own id: the comment id,
 * or the item id for a notification about the item itself.
 */
@DatabaseTable(tableName = "bb_buzz_notification")
public class BBBuzzNotificationInfo
{
    @DatabaseField(id = true, columnName = "id")
    private long id;

    @DatabaseField(columnName = "item_id", index = true)
    private long itemId;

    @DatabaseField(columnName = "is_read")
    private boolean read;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzNotificationInfo()
    {
    }

    /**
     * An unread notification about the comment (or like) with this id on the item.
     */
    public BBBuzzNotificationInfo(long id, long itemId)
    {
        this.id = id;
        this.itemId = itemId;
    }

    /**
     * The comment id, or the item id for a notification about the item itself.
     */
    public long getId()
    {
        return id;
    }

    public long getItemId()
    {
        return itemId;
    }

    public boolean isRead()
    {
        return read;
    }
}
