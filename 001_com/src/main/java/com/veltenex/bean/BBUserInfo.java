/*
 * Persists a user profile through ORMLite under the userid column, together with an alias row
 * loaded automatically and a lazy collection of chat rows. getDisplayName picks the alias, then
 * the name, then a default label. isValidVersion decides from the local version, the server
 * version and updateTime whether the cached profile can still be used. Many yes-or-no states are
 * packed as bits in the extras int, and the get and set pairs read and write single bits, leaving
 * the others untouched.
 */
package com.veltenex.bean;

import android.net.Uri;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppConfig;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.MyInfoManager;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = "bb_user_info")
public class BBUserInfo {

    /**
     * 30 * 60 = 1800 seconds. isValidVersion compares it with a difference of Unix seconds.
     */
    private static final int CACHE_EXPIRED_DATE = 30 * 60;

    public static final String FIELD_LIKE_NAME = "like";

    public static final int TYPE_NORMAL = 0x00;

    /**
     * isService tests the 0x100 bit, so both TYPE_SERVICE and TYPE_SERVICE_GAME (0x101) count as
     * service accounts.
     */
    public static final int TYPE_SERVICE = 0x100;

    public static final int TYPE_SERVICE_GAME = 0x101;

    /**
     * These are the two values setLike writes into the like column.
     */
    public static final int TYPE_DISLIKE = 0;

    public static final int TYPE_LIKE = 1;

    public static String FIELD_NAME_NAME = "name";

    // field name
    public static final String FIELD_USER_ID = "userid";

    public static final String FILE_USER_TYPE = "type";

    /**
     * A string resource id, not text. getDisplayName resolves it through ResourceUtil.getString.
     */
    public static final int DEFAULT_USERNAME = StringRes.label_zalsabex_user;

    @DatabaseField(columnName = FIELD_USER_ID, id = true)
    private Integer userId;

    /**
     * A newly built object starts with avatar id 1.
     */
    @DatabaseField
    private long avatar = 1;

    @DatabaseField
    private String name;

    @DatabaseField
    private int gender;

    @DatabaseField(defaultValue = "0")
    private long cover;

    @DatabaseField
    private int updateTime = 0;

    @DatabaseField
    private int version = 0;

    @DatabaseField
    private String signature;

    /**
     * Lazy: ORMLite fills it when this row is queried, and getReadonlyChatList wraps it.
     */
    @ForeignCollectionField(eager = false)
    private ForeignCollection<BBBuddyChat> items;

    @DatabaseField(columnName = "customized_id", defaultValue = "")
    private String customizedId;

    private List<Integer> mClubIds;

    /**
     * foreignAutoRefresh makes ORMLite load the alias row whenever this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private BBBuddyAliasInfo aliasInfo;

    public BBBuddyAliasInfo getAliasInfo() {
        return aliasInfo;
    }

    public void setAliasInfo(BBBuddyAliasInfo aliasInfo) {
        this.aliasInfo = aliasInfo;
    }

    public Collection<BBBuddyChat> getReadonlyChatList() {
        // Collections.unmodifiableCollection throws NullPointerException on a null argument, so
        // this only works on instances that ORMLite has populated.
        return Collections.unmodifiableCollection(items);
    }

    @DatabaseField(defaultValue = "0")
    private int type;

    @DatabaseField(columnName = "like", defaultValue = "0")
    private int like;

    @DatabaseField(columnName = "extras", defaultValue = "0")
    private int extras;

    private boolean hasClub;

    private int joinLimit;

    @DatabaseField(columnName = "birthday", defaultValue = "")
    private String birthday;

    @DatabaseField(columnName = "relationship", defaultValue = "0")
    private int relationship;

    /**
     * Not stored. It holds the version the server reported, and 0 means none has been received.
     */
    private int m_nServerVersion = 0;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;

    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getAvatar() {
        return avatar;
    }

    public Uri getAvatarUri() {
        // Joins the host and the avatar id with File.separator. For example, host "h" and avatar
        // 42 give "h/42" where the separator is "/".
        return Uri.parse(AppConfig.fileStoreHost + File.separator + avatar);
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    @Override
    public String toString() {
        StringBuilder strRet = new StringBuilder();
        strRet.append("userId=").append(userId);
        strRet.append(", avatar=").append(avatar);
        strRet.append(", name=").append(name);
        strRet.append(", gender=").append(gender);
        strRet.append(", cover=").append(cover);
        strRet.append(", updateTime=").append(updateTime);
        strRet.append(", version=").append(version);
        strRet.append(", signature=").append(signature);
        strRet.append(", m_nServerVersion=").append(m_nServerVersion);
        strRet.append(", aliasInfo=").append(aliasInfo);
        strRet.append(", customizedId=").append(customizedId);
        return strRet.toString();
    }

    public String getDisplayName() {
        // An alias wins only if it is non-empty and not cleared by the user. Otherwise a non-null
        // name is used, and otherwise the localized default label.
        if (aliasInfo != null && !aliasInfo.isEmpty() && !aliasInfo.isUserSetAliasCleared()) {
            return aliasInfo.getAlias();
        } else if (name != null) {
            return name;
        } else {
            return ResourceUtil.getString(DEFAULT_USERNAME);
        }
    }

    public String getContextDisplayName() {
        // The signed-in user is shown with the "you" label instead of any name or alias.
        if (MyInfoManager.getInstance().isMe(userId)) {
            return ResourceUtil.getString(StringRes.label_you);
        }

        return getDisplayName();
    }

    public int getServerVersion() {
        return m_nServerVersion;
    }

    public void setServerVersion(int version) {
        m_nServerVersion = version;
    }

    public boolean isValidVersion() {
        // m_nServerVersion equals to 0 means never set, do the time check
        if (this.version == 0) {
            return false;
        }
        // Traces: version 0 is always stale. A server version equal to version is valid. A server
        // version of 0 is valid only within 1800 s of updateTime. For version 5 and server version
        // 0, an updateTime 600 s ago passes and one 1900 s ago fails. A server version that is
        // non-zero and differs from version is stale.
        if ((this.m_nServerVersion == this.version)
                || (this.m_nServerVersion == 0 && (TimeUtils.currentUnixSeconds() - this.updateTime < CACHE_EXPIRED_DATE))) {
            return true;
        }

        return false;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAlias(String alias, int version) {
        // Creates the alias object on first use. The new object is only attached here, not written
        // to the database.
        if (aliasInfo == null) {
            aliasInfo = new BBBuddyAliasInfo();
        }
        aliasInfo.setAlias(alias, version);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public boolean isService() {
        return (this.type & 0x100) == 0x100;
    }

    public long getCover() {
        return this.cover;
    }

    public void setCover(long cover) {
        this.cover = cover;
    }

    public void setBirthday(String _birthday) {
        this.birthday = _birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setRelationship(int _relationship) {
        this.relationship = _relationship;
    }

    public int getRelationship() {
        return this.relationship;
    }

    public void setLike(boolean is) {
        // Stores 1 for true and 0 for false. isLike tests for exactly 1.
        this.like = is == true ? 1 : 0;
    }

    public boolean isLike() {
        return this.like == 1;
    }

    public boolean isPublicBuzzAvailable() {
        return getBuzzState() == BUZZ_STATE.HAS_PUBLIC_BUZZ;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public BUZZ_STATE getBuzzState() {
        // Bit 0 of extras.
        return (this.extras & BUZZ_FLAG) == BUZZ_FLAG ? BUZZ_STATE.HAS_PUBLIC_BUZZ
                : BUZZ_STATE.NO_PUBLIC_BUZZ;
    }

    public boolean isUserBanned() {
        // BAN_FLAG is 1 << 31, the sign bit, so a banned user's extras is negative. The masked
        // equality test still works.
        return (this.extras & BAN_FLAG) == BAN_FLAG;
    }

    public boolean isVerifiedAccount() {
        return (this.extras & VERIFIED_FLAG) == VERIFIED_FLAG;
    }

    public boolean isUserJointAForum() {
        return (this.extras & FORUM_FLAG) != 0;
    }

    public FLIP_STATE getFlipState() {
        return (this.extras & FLIP_FLAG) == FLIP_FLAG ? FLIP_STATE.FLIP_LIMITED_BEHAVIOR
                : FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR;
    }

    public void setFlipState(FLIP_STATE flipState) {
        int newFlipState = flipState == FLIP_STATE.FLIP_LIMITED_BEHAVIOR ? FLIP_LIMITED_BEHAVIOR_INT
                : FLIP_NO_LIMIT_BEHAVIOR_INT;
        // Clears the flip bit and then ORs in the new value, keeping every other bit. For example,
        // extras 0b101 set to limited becomes 0b111.
        this.extras = (this.extras & ~FLIP_FLAG) | newFlipState;
    }

    public SHAKE_STATE getShakeState() {
        return (this.extras & SHAKE_FLAG) == SHAKE_FLAG ? SHAKE_STATE.SHAKE_LIMITED
                : SHAKE_STATE.SHAKE_NO_LIMIT;
    }

    public void setShakeState(SHAKE_STATE shakeState) {
        int newShakeState = shakeState == SHAKE_STATE.SHAKE_LIMITED ? SHAKE_LIMITED_INT
                : SHAKE_NO_LIMIT_INT;
        this.extras = (this.extras & ~SHAKE_FLAG) | newShakeState;
    }

    public LOOK_AROUND_STATE getLookAroundState() {
        return (this.extras & LOOK_AROUND_FLAG) == LOOK_AROUND_FLAG ? LOOK_AROUND_STATE.LOOK_AROUND_LIMITED
                : LOOK_AROUND_STATE.LOOK_AROUND_NO_LIMIT;
    }

    public CLUB_STATE getClubState() {
        // Bit 4 of extras; there is no matching setter, so the bit comes only from setExtras or
        // the database.
        return (this.extras & CLUB_FLAG) == 0 ? CLUB_STATE.NO_CLUB : CLUB_STATE.HAS_CLUB;
    }

    public void setLastSeenState(boolean hidden) {
        // true sets bit 5, which getLastSeenState reports as DISABLED.
        int newState = hidden ? LAST_SEEN_FLAG : 0;
        this.extras = (this.extras & ~LAST_SEEN_FLAG) | newState;
    }

    public LAST_SEEN_STATE getLastSeenState() {
        return (this.extras & LAST_SEEN_FLAG) == 0 ? LAST_SEEN_STATE.ENABLED
                : LAST_SEEN_STATE.DISABLED;
    }

    /**
     * Bit positions within extras. Each getter and setter works on one bit, and bit 7 has no
     * constant here.
     */
    private static final int BUZZ_FLAG = 1 << 0;
    private static final int FLIP_FLAG = 1 << 1;
    private static final int SHAKE_FLAG = 1 << 2;
    private static final int LOOK_AROUND_FLAG = 1 << 3;
    private static final int CLUB_FLAG = 1 << 4;
    private static final int LAST_SEEN_FLAG = 1 << 5;
    private static final int FORUM_FLAG = 1 << 6;
    private static final int VERIFIED_FLAG = 1 << 8;
    private static final int BAN_FLAG = 1 << 31;

    /**
     * Each *_INT value is either 0 or exactly its flag's bit, so the setters can OR it straight
     * into extras after clearing that bit.
     */
    private static final int FLIP_NO_LIMIT_BEHAVIOR_INT = 0;

    private static final int FLIP_LIMITED_BEHAVIOR_INT = 1 << 1;

    private static final int SHAKE_NO_LIMIT_INT = 0;
    private static final int SHAKE_LIMITED_INT = 1 << 2;

    private static final int HAS_PUBLIC_BUZZ_INT = 1;
    private static final int NO_PUBLIC_BUZZ_INT = 0;

    private static final int LOOK_AROUND_NO_LIMIT_INT = 0;

    private static final int LOOK_AROUND_LIMITED_INT = 1 << 3;

    public static final int ALIAS_LIMIT = 16;

    public static enum BUZZ_STATE {
        NO_PUBLIC_BUZZ, HAS_PUBLIC_BUZZ;
    }

    public static enum FLIP_STATE {
        FLIP_NO_LIMIT_BEHAVIOR, FLIP_LIMITED_BEHAVIOR;
    }

    public static enum SHAKE_STATE {
        SHAKE_NO_LIMIT, SHAKE_LIMITED;
    }

    public static enum LOOK_AROUND_STATE {
        LOOK_AROUND_NO_LIMIT, LOOK_AROUND_LIMITED;
    }

    public static enum CLUB_STATE {
        NO_CLUB, HAS_CLUB
    }

    public static enum LAST_SEEN_STATE {
        ENABLED, DISABLED;
    }
}
