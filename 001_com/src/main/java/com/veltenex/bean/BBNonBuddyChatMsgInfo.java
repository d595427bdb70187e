package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A message from someone who is not a buddy, kept apart from the chats until it is read. */
@DatabaseTable(tableName = "bb_non_buddy_chat_msg_info")
public class BBNonBuddyChatMsgInfo {

    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_CREATE_TIME = "create_time";
    public static final String FIELD_NAME_USAGE = "usage";
    public static final int USAGE_NON_BUDDY_MESSAGES = 1;

    @DatabaseField(generatedId = true)
    private int id;


    @DatabaseField(columnName = FIELD_NAME_USAGE)
    private int usage;

    @DatabaseField(columnName = FIELD_NAME_CREATE_TIME)
    private long createTime = System.currentTimeMillis();

    @DatabaseField
    private long msgid;

    /** The non-buddy the message came from. */
    @DatabaseField(columnName = FIELD_NAME_USER_ID, index = true)
    private int fromId;

    @DatabaseField
    private String metatag;

    @DatabaseField
    private String subMetaTag;

    @DatabaseField
    private String tag;

    @DatabaseField
    private long timestamp;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] sendContent;

    private BBUserInfo userInfo;

    public void setUsage(int usage) { this.usage = usage; }
    public long getMsgid() { return msgid; }
    public void setMsgid(long msgid) { this.msgid = msgid; }
    public int getFromId() { return fromId; }
    public void setFromId(int fromId) { this.fromId = fromId; }
    public String getMetatag() { return metatag; }
    public void setMetatag(String metatag) { this.metatag = metatag; }
    public String getSubMetaTag() { return subMetaTag; }
    public void setSubMetaTag(String subMetaTag) { this.subMetaTag = subMetaTag; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public byte[] getContent() { return content; }
    public void setContent(byte[] content) { this.content = content; }
    public byte[] getSendContent() { return sendContent; }
    public void setSendContent(byte[] sendContent) { this.sendContent = sendContent; }
    public BBUserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(BBUserInfo userInfo) { this.userInfo = userInfo; }
}
