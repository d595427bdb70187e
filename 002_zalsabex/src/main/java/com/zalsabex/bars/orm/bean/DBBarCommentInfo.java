/*
 * Maps one comment row of bb_bar_comment, keyed by comment id and indexed by post id. A row can be
 * created with just an id and later filled by update from a CommentInfo message, which applies
 * only messages whose id matches. isInitBefore tells whether that filling has happened, and
 * isDeleted reads the status code. getCommentExtraInfo decodes the stored protobuf bytes lazily
 * into a cached CommentExtraInfo.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.veltenex.k.BTALog;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_comment")
public class DBBarCommentInfo {

	public static String FIELD_NAME_COMMENT_ID = "comment_id";
	
	public static String FIELD_NAME_POST_ID = "post_id";

	@DatabaseField(id = true, columnName = "comment_id")
	private long commentId;
	
	@DatabaseField(columnName = "bar_id")
	private int barId;
	
	@DatabaseField(columnName = "thread_id")
	private long threadId;
	
	@DatabaseField(columnName= "post_id", index = true)
	private long postId;
	
	@DatabaseField(columnName = "user_id")
	private int userId;

	@DatabaseField(dataType = DataType.BYTE_ARRAY, columnName = "proto_info")
	private byte[] protoInfo;
	
	@DatabaseField(columnName = "add_time")
	private int addTime;

	@DatabaseField(columnName = "status")
	private int status;
	
	private CommentExtraInfo commentExtraInfo = null;

	public DBBarCommentInfo() {
    }
	
	/**
	 * Creates a placeholder holding only the key; isInitBefore stays false until update supplies
	 * proto bytes and a positive add time.
	 */
	public DBBarCommentInfo(long commentId) {
        this.commentId = commentId;        
    }

	public DBBarCommentInfo(long commentId, int barId, long threadId,
            long postId, int userId, byte[] protoinfo) {
        this.commentId = commentId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.userId = userId;
        this.protoInfo = protoinfo;
    }

	public long getPostId() {
        return postId;
    }
	
    public int getUserId() {
        return userId;
    }

    public void update(CommentInfo commentInfo) {
	    // A message with a null id or a different id is logged and ignored, so the row is never
	    // moved onto another comment.
	    if (!(commentInfo.commentid != null && commentInfo.commentid.longValue() == this.commentId)) {
	        BTALog.w("CommentInfo id different");
	        return;
	    }
	    
	    // Each field changes only when the message carries it; absent fields keep their previous
	    // values.
	    if (commentInfo.barid != null) {
            this.barId = commentInfo.barid;
        }
        if (commentInfo.userid != null) {
            this.userId = commentInfo.userid;
        }
        if (commentInfo.threadid != null) {
            this.threadId = commentInfo.threadid;
        }
        if (commentInfo.postid != null) {
            this.postId = commentInfo.postid;
        }
        if (commentInfo.addtime != null) {
            this.addTime = commentInfo.addtime;
        }
        if (commentInfo.protoinfo != null) {
            this.protoInfo = commentInfo.protoinfo.toByteArray();
        }
        if (commentInfo.status != null) {
            this.status = commentInfo.status;
        }
	}
	
	public boolean isInitBefore() {
	    // Both checks matter: a row built with the six-argument constructor has proto bytes but
	    // addTime 0, so it still counts as not initialised.
	    if (this.protoInfo == null || this.addTime <= 0) {
	        return false;
	    }
	    return true;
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

    public boolean isDeleted() {
        // Status 1 marks a deleted comment; any other value, including the default 0, counts as
        // present.
        return this.status == 1;
    }

    public CommentExtraInfo getCommentExtraInfo() {
        if (null != this.commentExtraInfo) {
            return this.commentExtraInfo;
        }
        // Unlike the category and bar getters, an empty array is still passed to the decoder. On
        // failure nothing is cached, so later calls retry.
        if (null != this.protoInfo) {
            try {
                this.commentExtraInfo = ProtoCodec.WIRE.parseFrom(this.protoInfo, CommentExtraInfo.class);
                return this.commentExtraInfo;
            } catch (Exception e) {
                // skip unparsable extra data
            }
        }
        return null;
    }
    
}
