/*
 * Persists one club chat message as a row of bb_club_chat_info and exposes its state, kind and
 * whisper settings. Integer state codes drive the lifecycle: -1 unset, 0 sending, 2 starts the
 * whisper countdown, 3 and 4 failures, 8 acknowledged id only, 9 deleted. Whisper messages (type
 * 1) keep their timer in a separate BBWhisperInfo record, loaded by msgid the first time any
 * whisper accessor needs it. The app key and sub tag share the submetatag column through
 * SubMetaTags, with the app key cached after its first read.
 */
package com.zalsabex.club.orm.bean;

import LocalApp.AuthCache.LocalMessageOptionsInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo$Builder;

import android.text.TextUtils;

import com.veltenex.app.DebugFlags;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.chatcodec.SubMetaTags;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.WhisperTimerManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * club 聊天
 */
@DatabaseTable(tableName = "bb_club_chat_info")
public class DBClubChatInfo {
    public static final String FIELD_FROM_ID = "fromId";
    public static final String FIELD_DISPLAY_ORDER = "display_order";
    public static final String FIELD_TIMESTAMP = "timestamp";

    /**
     * Compared against timestamp in isExpiry, so it is in the same unit as that column.
     */
    private static int EXPIRY_INTERVAL = 300;// 消息过期时间5分钟
    public static String TABLE_NAME = "bb_club_chat_info";
    public static String FIELD_CLUB_ID = "clubid";
    public static String FIELD_CREATE_TIME = "createTime";
    public static String FIELD_STATE = "state";
    public static String FIELD_MSG_ID = "msgid";
    public static String FIELD_NAME_USER_ID = "userid";

    @DatabaseField(id = true)
    private long msgid;
    @DatabaseField
    private int type;
    @DatabaseField
    private int clubid;
    @DatabaseField
    private int fromId;
    @DatabaseField
    private String metatag;

    /**
     * Defaults to an empty string, so SubMetaTags always receives a non-null value unless a setter
     * stores null.
     */
    @DatabaseField(defaultValue = "")
    private String submetatag = "";

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;
    @DatabaseField(defaultValue = "-1")
    private int state;
    // 时间截
    @DatabaseField
    private int timestamp;
    /** 创建时间 **/
    @DatabaseField
    private long createTime = TimeUtil.getNowMillis();

    /**
     * 注意: 降序排列, 越大越新.
     */
    @DatabaseField(columnName = FIELD_DISPLAY_ORDER, defaultValue = "0")
    private int displayOrder;

    /**
     * 发送用的content, 只由setSendContent设置, 未设置时使用content
     */
    private byte[] sendContent;
    /**
     * Stored as the userid foreign column, but getUserInfo does not read this field.
     */
    @DatabaseField(foreign = true, columnName = "userid", foreignAutoRefresh = true)
    private BBUserInfo userInfo;

    private BBWhisperInfo whisperInfo;

    private String mCachedAppKey;

    /**
     * A displayOrder of -1 means no order has been assigned yet; the DAO's save swaps it for the
     * next number from the club chat counter.
     */
    public DBClubChatInfo() {
        super();
        state = -1;
        displayOrder = -1;
    }

    /**
     * Copies a buddy chat. msgid is set first because setWhisper loads whisper info by msgid.
     * setState runs before setType, so type is still 0 there and setState's whisper timer branch
     * cannot fire during this copy.
     */
    public DBClubChatInfo(BBBuddyChat info) {
        this.setMsgid(info.getMsgid());
        this.setFromId(info.getFromId());
        this.setMetatag(info.getMetatag());
        this.setContent(info.getContent());
        this.setState(info.getState());
        this.setType(info.getType());
        if (info.isWhisperType()) {
            this.setWhisper(info.getWhisper());
        }
        this.setTimestamp((int) info.getTimestamp());
        this.setUserInfo(info.getUserInfo());
        this.setSubMetaTag(info.getSubMetaTag());
        displayOrder = -1;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long id) {
        this.msgid = id;
    }

    @Override
    public String toString() {
        return "hash=" + this.hashCode() + ", msgId=" + msgid + ", fromId=" + fromId + ", order=" + displayOrder + ", metatag='" + metatag
                + ", state=" + state + ", timestamp=" + timestamp + ", userInfo=" + userInfo;
    }

    /**
     * 设置降序号
     * 
     * @param displayOrder 目标序号
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * 返回降序
     * 
     * @return 序号
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    /** 是否仅仅接收到Acknowledge */
    public boolean isReceiveIdOnly() {
        return this.state == 8;
    }

    /** 检查是否已删除 */
    public boolean isDeleted() {
        return this.state == 9;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getMetatag() {
        return metatag == null ? "" : metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Entering state 2 on a whisper message records the start time and starts the countdown
        // under the key from getWhisperMessageKey.
        if (isWhisperType() && state == 2) {
            this.setWhisperStartTime(TimeUtil.getNowMillis());
            WhisperTimerManager.getInstance().startTimer(getWhisperMessageKey(), getWhisperTimer());
        }
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public BBUserInfo getUserInfo() {
        // Looks the user up through UserInfoManager by fromId each time, rather than returning the
        // stored userInfo field.
        return UserInfoManager.getInstance().getUserInfo(fromId);
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserId() {
        BBUserInfo info = getUserInfo();
        // Returns 0 when no user is known for fromId.
        return info == null ? 0 : info.getUserId();
    }

    public byte[] getSendContent() {
        // Falls back to the stored content until setSendContent supplies a separate payload.
        return sendContent != null ? sendContent : this.getContent();
    }

    public void setSendContent(byte[] sendContent) {
        this.sendContent = sendContent;
    }

    public boolean isInitState() {
        return state == -1;
    }

    public boolean isInSendingState() {
        return state == 0;
    }

    /**
     * 检查是否过期.
     * 
     * @return 过期返回true, 否则返回false
     */

    public boolean isExpiry() {
        // Uses the same unit as timestamp. For example, timestamp 1000 counts as expired once
        // TimeUtil.now() reaches 1300.
        return TimeUtil.now() >= timestamp + EXPIRY_INTERVAL;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubMetaTag() {
        return SubMetaTags.subTagOf(submetatag);
    }

    public String getAppKey() {
        // The cache is filled on the first read; later edits to submetatag through setSubMetaTag
        // do not refresh it.
        if (this.mCachedAppKey != null)
            return this.mCachedAppKey;

        this.mCachedAppKey = SubMetaTags.appKeyOf(submetatag);
        return this.mCachedAppKey;
    }

    public void setAppKey(String appKey) {
        this.mCachedAppKey = appKey;
        // Keeps the cached value and the packed submetatag column in step.
        submetatag = SubMetaTags.withAppKey(appKey, submetatag);
    }

    public void setSubMetaTag(String submetatag) {
        this.submetatag = SubMetaTags.normalize(submetatag);
    }

    public int getClubid() {
        return clubid;
    }

    public void setClubid(int subId) {
        this.clubid = subId;
    }

    /**
     * When DebugFlags.enabled is set, whisper access on a type 0 message throws; other types pass
     * through. The lookup in UserDatabase uses msgid, so msgid must be set first.
     */
    private void checkWhisperInfo() {
        // Whisper info is loaded lazily from UserDatabase by msgid on first access, then reused.
        if (type == 0 && DebugFlags.enabled) {
            throw new RuntimeException("Trying to access whisper properties of non-whisper msg");
        }
        if (whisperInfo == null) {
            whisperInfo = UserDatabase.getInstance().getWhisperInfo(this.getMsgid(), 0);
        }
    }

    public BBWhisperInfo getWhisperInfo() {
        checkWhisperInfo();
        return whisperInfo;
    }

    public int getWhisper() {
        checkWhisperInfo();
        // Throws NullPointerException if no whisper record exists for this msgid.
        return whisperInfo.getStatus();
    }

    public void setWhisper(int status) {
        checkWhisperInfo();
        whisperInfo.setStatus(status);
    }

    public int getWhisperTimer() {
        checkWhisperInfo();
        return whisperInfo.getTimer();
    }

    public void setWhisperTimer(int timer) {
        checkWhisperInfo();
        whisperInfo.setTimer(timer);
    }

    public void setWhisperStartTime(long st) {
        checkWhisperInfo();
        whisperInfo.setStartTime(st);
    }

    public long getWhisperStartTime() {
        checkWhisperInfo();
        return whisperInfo.getStartTime();
    }

    public String getWhisperMessageKey() {
        // Built from msgid and clubid, for example msgid 42 in club 7 gives "42;2;7".
        return this.getMsgid() + ";2;" + this.getClubid();
    }

    public boolean isWhisperType() {
        return type == 1;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on msgid, so two copies of one message are equal whatever their
        // other fields hold.
        return o instanceof DBClubChatInfo && msgid == ((DBClubChatInfo) o).msgid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isStatueUnknow() {
        return getState() == -1;
    }

    public boolean isMetaTagImage() {
        return this.getMetatag().equals("img");
    }

    public boolean isMetaTagGameImage() {
        return this.getMetatag().equals("game.image");
    }

    public boolean isMetaTagGameMessage() {
        return this.getMetatag().equals("game.formatted");
    }

    public boolean isVoiceNote() {
        return this.getMetatag().equals("vn");
    }

    public boolean isGroupUpdate() {
        String metatag = this.getMetatag();
        // Prefix match, so "update_topic" also counts as a group update.
        return metatag.startsWith("update");
    }

    public boolean isGroupTopicUpdate() {
        String metatag = this.getMetatag();
        return metatag.startsWith("update_topic");
    }

    /***
     * 群组投票开始
     */
    public boolean isVote() {
        String metatag = this.getMetatag();
        // Prefix match, so "vote_update" also counts here.
        return metatag.startsWith("vote");
    }

    /***
     * 群组投票结束
     */
    public boolean isGroupVoeUpdate() {
        String metatag = this.getMetatag();
        return metatag.startsWith("vote_update");
    }

    public boolean isScreenshot() {
        return this.getMetatag().equals("screenshot");
    }

    public void setSendingError() {
        this.setState(3);
    }

    public void setUploadingError() {
        this.setState(4);
    }

    public boolean isImageChat() {
        String metatag = this.getMetatag();
        // Prefix match, unlike isMetaTagImage, which needs the metatag to equal "img" exactly.
        return metatag.startsWith("img");
    }

    /**
     * Serializes whisper duration and app key into message options.
     */
    public byte[] getOptions() {
        LocalMessageOptionsInfo$Builder builder = new LocalMessageOptionsInfo$Builder();
        if (this.isWhisperType())
            builder.WhisperDuration(this.getWhisperInfo().getTimer());

        if (!TextUtils.isEmpty(this.getAppKey()))
            builder.AppKey = this.getAppKey();

        // Returns null when neither option was set, so callers can send no options block at all.
        if (builder.AppKey == null && builder.WhisperDuration == null)
            return null;

        return builder.build().toByteArray();
    }
}
