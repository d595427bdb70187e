package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

/**
 * One row of the buddy list: the user id, its type (0 buddy, 256 service) and the chat option
 * (0 means notifications on), with the user's cached profile and, in memory only, the online
 * status and last-seen time reported by the server.
 */
@DatabaseTable(tableName = "bb_buddy_id_info")
public class BBBuddyIdInfo {

    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_TYPE = "type";

    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_ONLINE = 1;

    @DatabaseField(columnName = FIELD_USER_ID, id = true)
    private int userId;

    @DatabaseField(columnName = FIELD_TYPE)
    private int type;

    @DatabaseField
    private int option;

    private BBUserInfo userInfo;
    private int onlineStatus;
    private int lastSeen;

    public int getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    /** Takes the user id and type of the profile as well. */
    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            if (userInfo.getUserId() != null) {
                userId = userInfo.getUserId();
            }
            type = userInfo.getType();
        }
    }

    public String getDisplayName() {
        return userInfo == null ? String.valueOf(userId) : userInfo.getDisplayName();
    }

    /** The section letter of the buddy list: the upper-case first letter A-Z, otherwise "#". */
    public String getAlphabet() {
        String name = getDisplayName();
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    public boolean isValidVersion() {
        return userInfo != null && userInfo.isValidVersion();
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /** A non-zero chat option silences the buddy. */
    public boolean isMuted() {
        return option != 0;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isOnline() {
        return onlineStatus == STATUS_ONLINE;
    }

    public boolean isOffline() {
        return onlineStatus == STATUS_OFFLINE;
    }

    public int getLastSeenTime() {
        return lastSeen;
    }

    public void setLastSeen(int lastSeen) {
        this.lastSeen = lastSeen;
    }

    /** Orders by section letter ("#" last), then by display name. */
    public static class BBBuddyIdInfoAlphabetComparable implements Comparator<BBBuddyIdInfo> {
        @Override
        public int compare(BBBuddyIdInfo a, BBBuddyIdInfo b) {
            String la = a.getAlphabet();
            String lb = b.getAlphabet();
            if (!la.equals(lb)) {
                if ("#".equals(la)) return 1;
                if ("#".equals(lb)) return -1;
                return la.compareTo(lb);
            }
            return a.getDisplayName().compareToIgnoreCase(b.getDisplayName());
        }
    }
}
