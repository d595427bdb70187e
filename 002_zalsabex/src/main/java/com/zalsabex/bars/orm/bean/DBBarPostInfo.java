/*
 * Caches one post of a bar thread as an ORMLite row in bb_bar_post keyed by post id, holding ids,
 * counters, the encoded PostExtraInfo and the ids of its brief comments. Both update overloads
 * copy only the non-null fields of a CreatePost or PostInfo message. Brief comments are resolved
 * through the comment DAO obtained from DatabaseManager. isNeedRequestAbstractComment and
 * isNeedRequestFromServer tell callers when the server should be asked again. setLike keeps the
 * like count, the user's current like and whether the user ever liked the post consistent with
 * each other.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Bar Post info.
 */
@DatabaseTable(tableName = "bb_bar_post")
public class DBBarPostInfo {

    public static String FIELD_NAME_POST_ID = "post_id";
    public static final String FIELD_NAME_STATUS = "status";

    @DatabaseField(id = true, columnName = "post_id")
    private long            postId;

    // 1: deleted
    @DatabaseField(columnName = FIELD_NAME_STATUS)
    private int             status;

    @DatabaseField(columnName = "bar_id")
    private int             barId;

    // 楼主的USER ID
    @DatabaseField(columnName = "user_id")
    private int             userId;

    @DatabaseField(index = true, columnName = "thread_id")
    private long            threadId;

    // post extra info
    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[]          protoInfo;

    /**
     * Defaults to the current time whenever an object is built, including when ORMLite builds one
     * before loading columns; PostInfo.addtime overwrites it.
     */
    @DatabaseField(columnName = "add_time")
    private int     addTime = TimeUtil.now();

    @DatabaseField(columnName = "update_time")
    private int     updateTime;

    @DatabaseField(columnName = "stat_time")
    private int             statTime;

    // 总回复的COMMENT数目
    @DatabaseField(columnName = "comment_count")
    private int             commentCount;

    /**
     * Stored as a Java-serialized blob of comment ids; null means the post keeps no brief
     * comments, and getCommentBrief and getCommentBriefNotValid then return null.
     */
    @DatabaseField(columnName = "abstract_comments", dataType = DataType.SERIALIZABLE)
    private Long[]        abstractComments;

    // 摘要评论的请求时间
    @DatabaseField(columnName = "abstract_comments_last_update_time")
    private int           abstractCommentsLastUpdateTime;

    //索引
    @DatabaseField(columnName = "index")
    private int             index;

    /**
     * The user's like of this post, as the server last confirmed it.
     */
    @DatabaseField(columnName = "is_liking")
    private boolean         isLikingPost;

    @DatabaseField(columnName = "like_count")
    private int             likeCount;

    /**
     * Whether the user ever liked the post, so liking it again notifies nobody.
     */
    @DatabaseField(columnName = "liked_before")
    private boolean         likedBefore;

    // 摘要评论最小请求时间间隔
    private static final int REQUEST_COMMENT_BRIEF_MIN_INTERVAL = 20;

    /**
     * Index starts at Integer.MAX_VALUE here, so isFirstFloor stays false until a real index is
     * loaded or set.
     */
    public DBBarPostInfo() {
        // ormlite core module requires a no-arg constructor.
        index = Integer.MAX_VALUE;
    }

    public DBBarPostInfo(long postId) {
        this.postId = postId;
    }

    public DBBarPostInfo(long postId, int userId) {
        this.postId = postId;
        this.userId = userId;
    }

    /**
     * Applies a post being created: only bar id, encoded extra info and thread id are taken, each
     * only when present, and a null message is ignored.
     */
    public void update(CreatePost post) {
        if (post == null) {
            return;
        }
        if (post.barid != null) {
            this.barId = post.barid;
        }
        if (post.protoinfo != null) {
            this.protoInfo = post.protoinfo.toByteArray();
        }
        if (post.threadid != null) {
            this.threadId = post.threadid;
        }
    }

    /**
     * Merges a server PostInfo field by field, and null fields keep their stored values; a present
     * updatetime here is what turns isNeedRequestFromServer false.
     */
    public void update(PostInfo post) {
        if (post == null) {
            return;
        }
        if (post.postid != null) {
            this.postId = post.postid;
        }
        if (post.barid != null) {
            this.barId = post.barid;
        }
        if (post.userid != null) {
            this.userId = post.userid;
        }
        if (post.threadid != null) {
            this.threadId = post.threadid;
        }
        if (post.addtime != null) {
            this.addTime = post.addtime;
        }

        if (post.protoinfo != null) {
            this.protoInfo = post.protoinfo.toByteArray();
        }

        if (post.index != null) {
            this.index = post.index;
        }

        if (post.commentcount != null) {
            this.commentCount = post.commentcount;
        }
        if (post.stattime != null) {
            this.statTime = post.stattime;
        }
        if (post.updatetime != null) {
            this.updateTime = post.updatetime;
        }

        if (post.status != null) {
            this.status = post.status;
        }
    }

    public void setProtoInfo(byte[] protoInfo) {
        this.protoInfo = protoInfo;
    }

    public int getAddTime() {
        return addTime;
    }

    /**
     * Decodes protoInfo on every call without caching; returns null when there is no blob or
     * decoding throws.
     */
    public PostExtraInfo getPostExtraInfo() {
        if (protoInfo != null) {
            try {
                return ProtoCodec.wire.parseFrom(protoInfo, PostExtraInfo.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public int getBarId() {
        return barId;
    }

    public int getUserId() {
        return userId;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getCommentCount() {
        return commentCount;
    }
    
    public long getPostId() {
        return postId;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getStatTime() {
        return statTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 1 means deleted and 0 normal; isDeleted checks for 1 only.
     */
    public void setStatusDeleted() {
        status = 1;
    }

    public void setStatusNormal() {
        status = 0;
    }

    public boolean isDeleted() {
        return status == 1;
    }

    public Long[] getAbstractComments() {
        return this.abstractComments;
    }
    
    /**
     * 
     * @return null if there are no abstract comments or the query fails
     */
    public List<DBBarCommentInfo> getCommentBrief() {
        // Loads the stored comments for the brief ids through the comment DAO; any exception is
        // swallowed and leaves the result null.
        List<DBBarCommentInfo> result = null;
        try {
            if(abstractComments != null) {
                result = DatabaseManager.getInstance().getBarCommentDao().get(this.abstractComments);
            }
        } catch (Exception e) {
            
        }
        return result;
    }

    /**
     * The ids of the brief comments that are not stored or not valid, to be fetched; null when the
     * post keeps no brief comments.
     */
    public List<Long> getCommentBriefNotValid() {
        if (abstractComments == null) {
            return null;
        }
        return DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(abstractComments);
    }

    public void setAbstractComments(Long[] abstractComments) {
        this.abstractComments = abstractComments;
    }

    public void setAbstractCommentsLastUpdateTime(int abstractCommentsLastUpdateTime) {
        this.abstractCommentsLastUpdateTime = abstractCommentsLastUpdateTime;
    }

    /**
     * True when brief comments were never requested, when the last request predates statTime, or
     * when more than REQUEST_COMMENT_BRIEF_MIN_INTERVAL (20) has passed on the TimeUtil.now()
     * clock. E.g. last update 1000, statTime 990 and now 1015 gives false (15 is not over 20),
     * while now 1021 gives true.
     */
    public boolean isNeedRequestAbstractComment() {
        return abstractCommentsLastUpdateTime <= 0 ||
                abstractCommentsLastUpdateTime < statTime ||
                TimeUtil.now()-abstractCommentsLastUpdateTime > REQUEST_COMMENT_BRIEF_MIN_INTERVAL;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * True until the row has been filled from the server (its update time is set only then).
     */
    public boolean isNeedRequestFromServer() {
        return updateTime <= 0;
    }

    public boolean getIsLikingPost() {
        return isLikingPost;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean getLikedBefore() {
        return likedBefore;
    }

    /**
     * Records a confirmed like (or unlike) by the user: the count follows, floored at 0.
     */
    public void setLike(boolean like) {
        // The count moves only when the like state actually changes, so repeating the same
        // confirmation changes nothing. E.g. count 5 and not liking, setLike(true) gives 6, and a
        // second setLike(true) stays at 6; setLike(false) at count 0 stays at 0.
        if (like != isLikingPost) {
            likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        }
        isLikingPost = like;
        // likedBefore is only ever set to true here, never cleared.
        if (like) {
            likedBefore = true;
        }
    }
    
    public boolean isFirstFloor() {
        return this.index == 1;
    }
    
    public int getIndex() {
        return this.index;
    }
    
	public void setIndex(int index) {
		this.index = index;
	}
}
