package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.veltenex.manager.UserInfoManager;

/**
 * One message of a discussion (group chat): message id, discussion, sender (0 for this user),
 * meta tag and content, server time and local creation time, send state (8: only the id is
 * known, the content is still to be fetched) and the order it is shown in.
 */
@DatabaseTable(tableName = "bb_discussion_chat")
public class BBDiscussionChat {

    public static final String FIELD_MSG_ID = "msgid";
    public static final String FIELD_DISCUSSION_ID = "discussionid";
    public static final String FIELD_DISPLAY_ORDER = "display_order";

    /** The state of a message whose id arrived without its content. */
    public static final int STATE_RECEIVE_ID_ONLY = 8;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = FIELD_MSG_ID, index = true)
    private long msgid;

    @DatabaseField(columnName = FIELD_DISCUSSION_ID, index = true)
    private long discussionid;

    @DatabaseField(columnName = "userid")
    private int userId;

    @DatabaseField
    private String metatag;

    @DatabaseField
    private String subMetaTag;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField
    private long timestamp;

    @DatabaseField
    private long createtime;

    @DatabaseField
    private int state;

    @DatabaseField
    private int type;

    @DatabaseField(columnName = FIELD_DISPLAY_ORDER)
    private long displayOrder;

    private BBUserInfo userInfo;

    public int getId() { return id; }
    public long getMsgid() { return msgid; }
    public void setMsgid(long msgid) { this.msgid = msgid; }
    public long getDiscussionid() { return discussionid; }
    public void setDiscussionid(long discussionid) { this.discussionid = discussionid; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getFromId() { return userId; }
    public String getMetatag() { return metatag; }
    public String getMetaTag() { return metatag; }
    public void setMetatag(String metatag) { this.metatag = metatag; }
    public String getSubMetaTag() { return subMetaTag; }
    public void setSubMetaTag(String subMetaTag) { this.subMetaTag = subMetaTag; }
    public byte[] getContent() { return content; }
    public void setContent(byte[] content) { this.content = content; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getCreatetime() { return createtime; }
    public void setCreatetime(long createtime) { this.createtime = createtime; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(long displayOrder) { this.displayOrder = displayOrder; }

    public boolean isReceiveIdOnly() {
        return state == STATE_RECEIVE_ID_ONLY;
    }

    /** The sender's profile, looked up on first use. */
    public BBUserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
