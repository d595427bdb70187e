package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One media of a buzz: a photo, doodle, voice note or shared link. metaTag names the kind (for
 * example "game.image"), subMetaTag refines it ("doodle", "video"); memo carries a link's transfer
 * string or a photo's caption.
 */
@DatabaseTable(tableName = "bb_buzz_media")
public class BBBuzzMediaInfo
{
    @DatabaseField(generatedId = true)
    private long mediaId;

    @DatabaseField(foreign = true, foreignAutoRefresh = false, columnName = "item_id")
    private BBBuzzItemInfo itemInfo;

    @DatabaseField
    private String fileId;

    @DatabaseField
    private String thumbFileId;

    @DatabaseField
    private String memo;

    @DatabaseField
    private String metaTag;

    @DatabaseField
    private String subMetaTag;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzMediaInfo()
    {
    }

    public BBBuzzItemInfo getItemInfo()
    {
        return itemInfo;
    }

    public void setItemInfo(BBBuzzItemInfo itemInfo)
    {
        this.itemInfo = itemInfo;
    }

    public String getFileId()
    {
        return fileId;
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getThumbFileId()
    {
        return thumbFileId;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public String getMetaTag()
    {
        return metaTag;
    }

    public void setMetaTag(String metaTag)
    {
        this.metaTag = metaTag;
    }

    public String getSubMetaTag()
    {
        return subMetaTag;
    }

    public void setSubMetaTag(String subMetaTag)
    {
        this.subMetaTag = subMetaTag;
    }
}
