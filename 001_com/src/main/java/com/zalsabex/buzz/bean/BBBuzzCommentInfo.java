package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

/**
 * A comment on a buzz, or a like (action "like"), by comment id. state 1 is still sending.
 */
@DatabaseTable(tableName = "bb_buzz_comment")
public class BBBuzzCommentInfo
{
    @DatabaseField(id = true)
    private Long commentId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "item_id")
    private BBBuzzItemInfo itemInfo;

    @DatabaseField
    private int userId;

    @DatabaseField
    private String action;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    @DatabaseField
    private int replyUserId;

    @DatabaseField
    private int state;

    @DatabaseField
    private int timestamp;

    private BBUserInfo userInfo;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzCommentInfo()
    {
    }

    public Long getCommentId()
    {
        return commentId;
    }

    public void setCommentId(Long commentId)
    {
        this.commentId = commentId;
    }

    public BBBuzzItemInfo getItemInfo()
    {
        return itemInfo;
    }

    public void setItemInfo(BBBuzzItemInfo itemInfo)
    {
        this.itemInfo = itemInfo;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
        this.userInfo = null;
    }

    /**
     * The commenter, looked up on first use.
     */
    public BBUserInfo getUserInfo()
    {
        if (userInfo == null)
        {
            userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }
        return userInfo;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public byte[] getComment()
    {
        return comment;
    }

    public void setComment(byte[] comment)
    {
        this.comment = comment;
    }

    public int getReplyUserId()
    {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId)
    {
        this.replyUserId = replyUserId;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getState()
    {
        return state;
    }

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }
}
