package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Per-user row of buddy-request state kept beside the buddy list: the local state (what this
 * user did), the remote state (what the other side did), where the contact came from and when
 * the row last changed (-1 marks an expired row).
 */
@DatabaseTable(tableName = "bb_extra_buddy_info")
public class BBExtraBuddyInfo {

    @DatabaseField(columnName = "user_id", id = true)
    private int userId;

    @DatabaseField(columnName = "state")
    private int state;

    @DatabaseField(columnName = "remote_state")
    private int remoteState;

    @DatabaseField(columnName = "source", defaultValue = "-1")
    private int source = -1;

    @DatabaseField(columnName = "version")
    private int version;

    @DatabaseField(columnName = "last_update")
    private long lastUpdateTime;

    @DatabaseField(columnName = "request_message")
    private String requestMessage;

    @DatabaseField(columnName = "distance")
    private float distance;

    /** Not persisted: set while this user accepts the other side's invitation. */
    public boolean acceptingInvitation;

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getRemoteState() { return remoteState; }
    public void setRemoteState(int remoteState) { this.remoteState = remoteState; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public long getLastUpdateTime() { return lastUpdateTime; }
    public void setLastUpdateTime(long lastUpdateTime) { this.lastUpdateTime = lastUpdateTime; }
    public String getRequestMessage() { return requestMessage; }
    public void setRequestMessage(String requestMessage) { this.requestMessage = requestMessage; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }

    /** Remote state 3: the other user has sent this user a buddy request (addFriendRequest). */
    public boolean isInvited() { return remoteState == 3; }

    /** States 3 and 6: a recommended contact (the same states the recommend query reads). */
    public boolean isRecommended() { return state == 3 || state == 6; }

    /** State 4: a recommendation the user ignored. */
    public boolean isIgnored() { return state == 4; }

    /** State 1: the buddy was removed. */
    public boolean isDeleted() { return state == 1; }

    /** Any state outside 0..6. */
    public boolean isUnknownState() { return state < 0 || state > 6; }
}
