/*
 * Maps one bar comment to an ORMLite row keyed by comment id and indexed by post id. Rows are
 * created either bare from an id or with all fields, and update merges server CommentInfo data
 * into them. The CommentExtraInfo message is held as serialized bytes and decoded lazily by
 * getCommentExtraInfo into a field that is not persisted. update clears that field when it
 * replaces the bytes, so the decoded object matches the stored bytes.
 */
package com.zalsabex.bars.orm.bean;

import android.support.annotation.Nullable;

import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_comment")
public class DBBarCommentInfo {
    public static final String FIELD_NAME_STATUS = "status";
    public static final int STATUS_LOCAL_CREATED = 1;
    public static String FIELD_NAME_COMMENT_ID = "comment_id";
    public static String FIELD_NAME_POST_ID = "post_id";

    @DatabaseField(columnName = "comment_id", id = true)
    private long commentId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id", index = true)
    private long postId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    //com.zalsabex.bars.protocol.cmd.CommentExtraInfo
    private byte[] protoInfo;

    @DatabaseField(columnName = "status")
    private int status;

    public DBBarCommentInfo() {}

    /**
     * Leaves every other field at its default, so isInitBefore reports false until update fills
     * protoInfo and addTime.
     */
    public DBBarCommentInfo(long commentId) {
        this.commentId = commentId;
    }

    /**
     * addTime is stamped here with the current Unix time rather than taken from a server value.
     */
    public DBBarCommentInfo(long commentId, int barId, long threadId, long postId, int userId, byte[] protoInfo) {
        this.commentId = commentId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.userId = userId;
        this.protoInfo = protoInfo;
        this.addTime = TimeUtils.currentUnixSeconds();
    }

    public long getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Merges only when the incoming comment id is present and equals this row's id. Each other
     * field is copied only when non-null, so missing fields keep their values. When the id differs
     * or is absent, nothing changes and an error is logged.
     */
    public void update(CommentInfo comment) {
        if (null != comment.commentid && comment.commentid == commentId) {
            if (null != comment.barid) {
                this.barId = comment.barid;
            }

            if (null != comment.userid) {
                this.userId = comment.userid;
            }

            if (null != comment.threadid) {
                this.threadId = comment.threadid;
            }

            if (null != comment.postid) {
                this.postId = comment.postid;
            }

            if (null != comment.addtime) {
                this.addTime = comment.addtime;
            }

            if (null != comment.protoinfo) {
                this.protoInfo = comment.protoinfo.toByteArray();
                this.commentExtraInfo = null;
            }

            if (null != comment.status) {
                this.status = comment.status;
            }

        } else {
            Logger.error("CommentInfo id different");
        }
    }

    /**
     * True once both the extra bytes and a positive add time are held, as after the full
     * constructor or an update that carried both.
     */
    public boolean isInitBefore() {
        return protoInfo != null && this.addTime > 0;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getCommentId() {
        return commentId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setBarId(int barId) {
        this.barId = barId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    /**
     * Only status 1 counts as deleted; status changes only through update.
     */
    public boolean isDeleted(){
        return status == 1;
    }
    private CommentExtraInfo commentExtraInfo = null;
    @Nullable
    public CommentExtraInfo getCommentExtraInfo() {
        if (commentExtraInfo != null) {
            return commentExtraInfo;
        }
        if (protoInfo != null) {
            try {
                commentExtraInfo = MediaProtocol.wire.parseFrom(protoInfo, CommentExtraInfo.class);
                return commentExtraInfo;
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return null;
    }
}
