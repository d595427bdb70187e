/*
 * Maps one comment on a club buzz post to an ORMLite row keyed by "clubId_commentId". Instances
 * are built from a live ClubBuzzSysMsg, from a stored BuzzComment, or from just the key pair. The
 * BuzzComment path also fetches the parent DBClubBuzzPost, so the itemInfo foreign column links
 * the comment into that post's comment collection. The commenter's BBUserInfo is loaded lazily and
 * never stored in the table.
 */
package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.BuzzComment;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "db_club_buzz_comment_info")
public class DBClubBuzzCommentInfo
{
    public static final String ACTION_LIKE = "like";
    /**
     * Shared empty user that getUserInfo returns when no user is found, so every comment without a
     * user gets this same object.
     */
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    
    /**
     * These column-name constants must match the columnName values below exactly, including the
     * "commend_id" spelling, or queries built from them fail.
     */
    public static final String FIELD_BUZZ_ID = "buzz_id";
    public static final String FIELD_COMMENT_ID = "commend_id";
    public static final String FIELD_DL_ITEM = "item_id";
    public static final String FIELD_DL_STATE = "status";
    public static final String FIELD_COMMENT_TYPE = "comment_type";
    public static final String FIELD_COMMENT_CLUB_ID = "club_id";
    public static final String FIELD_USER_ID = "user_id";
    
    public DBClubBuzzCommentInfo()
    {
    }

    /**
     * Only type 0 comments carry text and a mentioned user, and other types keep comment null and
     * replyUserId 0. itemInfo is not set here, so the row has no linked post until setItemInfo is
     * called.
     */
    public DBClubBuzzCommentInfo(ClubBuzzSysMsg msg)
    {
        clubId = msg.ClubId;
        buzzId = msg.Buzzid;
        commentId = msg.BuzzInfo.commentid;
        id = composeId(clubId, commentId);
        userId = msg.OpId;
        commentType = msg.BuzzInfo.commenttype;
        if( commentType == 0)
        {
            comment = msg.BuzzInfo.content.toByteArray();
            if( msg.BuzzInfo.mentioneduid != null)
            {
                replyUserId = msg.BuzzInfo.mentioneduid;
            }
        }
        // Both times start at the message time, and updateTime can later change on its own through
        // setUpdateTime.
        updateTime = timestamp = msg.Timestamp;
    }
    
    public DBClubBuzzCommentInfo(BuzzComment comment) {
        this.commentId = comment.commentid;
        this.buzzId = comment.buzzid;
        this.clubId = comment.clubid;
        this.id = composeId(this.clubId, this.commentId);
        this.userId = comment.userid;
        if (comment.content != null)
            this.comment = comment.content.toByteArray();
        this.status = comment.status;
        // Builds the parent post key the same way DBClubBuzzPost does: club 12 and buzz 345 give
        // "12_345". It then reads that key from the post DAO, so this constructor performs a
        // database read and needs DatabaseManager ready.
        this.itemInfo = DatabaseManager.getInstance().getClubBuzzPostDao().get(new DBClubBuzzPost(comment.buzzid, comment.clubid).getId());
        if( comment.mentioneduid != null)
        {
            replyUserId = comment.mentioneduid;
        }
        this.commentType = comment.commenttype;
        updateTime = timestamp = comment.ctime;
    }

    public DBClubBuzzCommentInfo(int clubId, long commentId) {
        this.clubId = clubId;
        this.commentId = commentId;
        this.id = composeId(clubId, commentId);
    }

    @DatabaseField(columnName = "user_id")
    private int userId;

    /**
     * Cache for getUserInfo. It has no DatabaseField, so it is never saved and starts null on
     * every loaded row.
     */
    private BBUserInfo __userInfo;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    /**
     * foreignAutoRefresh makes ORMLite load the whole parent post whenever a comment row is read.
     */
    @DatabaseField(columnName = "item_id", foreign = true, foreignAutoRefresh=true)
    private DBClubBuzzPost itemInfo;

    @DatabaseField
    private int timestamp;

    @DatabaseField(columnName = "buzz_id")
    private long buzzId;

    @DatabaseField(columnName = "commend_id")
    private long commentId;

    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId;

    @DatabaseField(columnName = "club_id")
    private int clubId;

    @DatabaseField(id = true)
    private String id;
    
    @DatabaseField(columnName = "comment_type")
    private int commentType;
    
    @DatabaseField
    private int updateTime; 

    public String toString()
    {
        return "BBDailyCommentInfo{" + 
                "commentId=" + commentId +", timestamp="+timestamp + 
                ", itemInfo="+itemInfo + 
                ", userId="+userId + 
                ", status="+status +  
                ", __userInfo="+__userInfo +
                "}@"+ this.hashCode();
    }

    public void setItemInfo(DBClubBuzzPost itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * A found user is cached but a missing one is not, so each later call repeats the lookup and
     * returns the shared dummy in the meantime.
     */
    public BBUserInfo getUserInfo() {
        if (__userInfo == null)
            __userInfo = UserDatabase.getUserInfoDatabase().getUserInfo(userId);
        return __userInfo == null ? dummy_user_info : __userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public byte[] getComment() {
        return comment;
    }

    public void setComment(byte[] comment) {
        this.comment = comment;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
    
    public DBClubBuzzPost getItemInfo() {
        return itemInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setReplyUserId(int uid)
    {
        this.replyUserId = uid;
    }
    
    public int getReplyUserId()
    {
        return this.replyUserId;
    }

    /**
     * Club 7 and comment 9001 give "7_9001", and the club prefix keeps equal comment ids from
     * different clubs apart.
     */
    private String composeId(int clubId, long commentId)
    {
        return String.valueOf(clubId)+"_"+String.valueOf(commentId);
    }
    
    public String getId()
    {
        return this.id;
    }
    
    public int getCommentType()
    {
        return commentType;
    }
    
    public void setCommentType(int type)
    {
        commentType = type;
    }

    public int getClubId()
    {
        return clubId;
    }
    
    public long getBuzzId()
    {
        return buzzId;
    }
    
    public int getUpdateTime()
    {
        return updateTime;
    }
    
    public void setUpdateTime(int timestamp)
    {
        this.updateTime = timestamp;
    }
}
