package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One message of a 1-to-1 chat. userId is the buddy the chat is with, fromId the sender (0: this
 * user); metatag names the content kind and content holds its encoded body. type 0 is a normal
 * message, any other type a whisper that destroys itself after whisperTimer seconds.
 */
@DatabaseTable(tableName = "bb_buddy_chat")
public class BBBuddyChat {

    public static final String FIELD_NAME_MSG_ID = "msgid";
    public static final String FIELD_NAME_USER_ID = "userid";
    public static final String FIELD_NAME_TIMESTAMP = "timestamp";

    /** Metatags of game message-center messages start with this ("ex.gamemsg.r" once received). */
    private static final String GAME_META_TAG_PREFIX = "ex.gamemsg";

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = FIELD_NAME_MSG_ID, index = true)
    private long msgid;

    /** The buddy: its id is stored under userid (BBUserInfo's chat list is read by it); the profile is attached after loading. */
    @DatabaseField(columnName = FIELD_NAME_USER_ID, index = true, foreign = true)
    private BBUserInfo userInfo;

    @DatabaseField(columnName = "fromid")
    private int fromId;

    @DatabaseField
    private String metatag;

    @DatabaseField
    private String subMetaTag;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] sendContent;

    @DatabaseField(columnName = FIELD_NAME_TIMESTAMP)
    private long timestamp;

    @DatabaseField
    private long createtime = System.currentTimeMillis() / 1000L;

    @DatabaseField
    private int state;

    @DatabaseField
    private int type;

    @DatabaseField
    private int whisper;

    @DatabaseField
    private int whisperTimer;

    @DatabaseField
    private String appKey;

    @DatabaseField
    private String tag;


    public long getMsgid() { return msgid; }
    public long getMsgId() { return msgid; }
    public void setMsgid(long msgid) { this.msgid = msgid; }
    public int getUserId() { return userInfo == null || userInfo.getUserId() == null ? 0 : userInfo.getUserId(); }
    public void setUserId(int userId) {
        if (getUserId() != userId || userInfo == null) {
            userInfo = new BBUserInfo();
            userInfo.setUserId(userId);
        }
    }
    public int getFromId() { return fromId; }
    public int getFromUserId() { return fromId; }
    public void setFromId(int fromId) { this.fromId = fromId; }
    public String getMetatag() { return metatag; }
    public String getMetaTag() { return metatag; }
    public void setMetatag(String metatag) { this.metatag = metatag; }
    public String getSubMetaTag() { return subMetaTag; }
    public void setSubMetaTag(String subMetaTag) { this.subMetaTag = subMetaTag; }
    public byte[] getContent() { return content; }
    public void setContent(byte[] content) { this.content = content; }
    /** What goes to the server: the network form where one was set (media), else the content. */
    public byte[] getSendContent() { return sendContent != null ? sendContent : content; }
    public void setSendContent(byte[] sendContent) { this.sendContent = sendContent; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getCreatetime() { return createtime; }
    public long getCreateTime() { return createtime; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWhisper() { return whisper; }
    public int getWhisperTimer() { return whisperTimer; }
    public void setWhisperTimer(int whisperTimer) { this.whisperTimer = whisperTimer; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public BBUserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(BBUserInfo userInfo) { this.userInfo = userInfo; }

    public boolean isWhisperType() { return type != 0; }

    public boolean isGameMessageCenterMessage() {
        return metatag != null && metatag.startsWith(GAME_META_TAG_PREFIX);
    }
}
