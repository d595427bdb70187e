package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user shown in flip (like / pass): why the server recommended them, how many profile images
 * they have, and the local answer (status 0 pending, 1 liked, 2 passed) with whether it was posted.
 */
@DatabaseTable(tableName = "bb_user_flip_info")
public class BBUserFlipInfo {

    @DatabaseField(columnName = "user_id", id = true)
    private int userId;

    @DatabaseField(columnName = "reason")
    private int reason;

    @DatabaseField(columnName = "profile_images")
    private int profileImages;

    @DatabaseField(columnName = "timestamp")
    private long timeStamp;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "post_status")
    private int postStatus;

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getReason() { return reason; }
    public void setReason(int reason) { this.reason = reason; }
    public int getProfileImages() { return profileImages; }
    public void setProfileImages(int profileImages) { this.profileImages = profileImages; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getPostStatus() { return postStatus; }
    public void setPostStatus(int postStatus) { this.postStatus = postStatus; }
}
