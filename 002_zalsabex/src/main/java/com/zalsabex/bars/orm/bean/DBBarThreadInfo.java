/*
 * Maps one row of the bb_bar_thread_info table through ORMLite. The row holds a thread's counts,
 * times and flag bits, the user's like and reading state, and the thread's encoded ThreadExtraInfo
 * bytes. A row starts as locally created from either id-taking constructor. update then copies
 * each non-null field of a server ThreadInfo over it and marks it fetched, which
 * isNeedRequestFromServer reads. isFullSticky and getFirstPostId query other tables through the
 * DatabaseManager singleton on every call. The human-readable like and post counts are cached in
 * memory and cleared whenever those counts change.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.app.AppConfig;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.app.Session;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.log.DisplayFormat;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_thread_info")
public class DBBarThreadInfo {
    /**
     * Column names kept as constants so DAO queries can name them without repeating the strings.
     */
    public final static String FIELD_NAME_STATUS = "status";
    public final static String FIELD_NAME_THREAD_ID = "thread_id";
    public static final String FIELD_NAME_LIKED = "liked";
    /**
     * Values held in liked; LIKE_DEFAULT equals both the column default and the int field's
     * initial value of 0.
     */
    public static int LIKE_DEFAULT = 0;
    public static int NOT_LIKED = 1;
    public static int LIKED = 2;

    /**
     * Values of localStatus: both id-taking constructors set STATUS_LOCAL_CREATED and update sets
     * STATUS_SERVER_FETCHED.
     */
    public static int STATUS_LOCAL_CREATED = 1;
    public static int STATUS_SERVER_FETCHED = 2;

    /**
     * Primary key, so createOrUpdate on this bean replaces the stored row with the same thread id.
     */
    @DatabaseField(columnName = FIELD_NAME_THREAD_ID, id = true)
    private long threadId;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "update_time")
    private int updateTime;

    @DatabaseField(columnName = "stat_time")
    private int statTime;

    @DatabaseField(columnName = "active_time")
    private int activeTime;

    @DatabaseField(columnName = "liked", defaultValue = "0")
    private int liked;

    @DatabaseField(columnName = "like_count")
    private int likeCount;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "post_count")
    private int postCount;

    @DatabaseField(columnName = "total_floor_num")
    private int totalFloorNum;

    /**
     * Wire-encoded ThreadExtraInfo; getThreadExtraInfo decodes it again on every call rather than
     * keeping the result.
     */
    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    /**
     * Not columns: formatted counts cached after first use and reset to null by each method that
     * changes the matching count, so they are never stored and start as null after a load.
     */
    private String likeCountHumanReadable = null;
    private String postCountHumanReadable = null;

    /**
     * Bit set read and written below: value 1 sticky, 2 editor's choice, 4 hot; other bits pass
     * through untouched.
     */
    @DatabaseField(columnName = "flag")
    private int flag;

    @DatabaseField(columnName = "view_count")
    private int viewCount;

    /**
     * Returns flag with bit value 1 set or cleared and every other bit kept, e.g. setSticky(6,
     * true) gives 7 and setSticky(7, false) gives 6; static so a caller can build a value before
     * writing it with setFlag.
     */
    public static int setSticky(int flag, boolean isSticky) {
        if (isSticky) {
            flag |= 1;
        } else {
            flag &= ~1;
        }
        return flag;
    }

    /**
     * Same pattern on bit value 2: setEditorChoice(7, false) gives 5 and setEditorChoice(1, true)
     * gives 3.
     */
    public static int setEditorChoice(int flag, boolean isEditorChoice) {
        if (isEditorChoice) {
            flag |= 2;
        } else {
            flag &= ~2;
        }
        return flag;
    }

    public boolean isSticky() {
        return isSticky(flag);
    }

    public boolean isEditorChoice() {
        return (flag & 2) != 0;
    }

    /**
     * Bit 2 of flag marks a hot thread.
     */
    public boolean isHot() {
        return (flag & 4) != 0;
    }

    /**
     * Whether this is the thread its bar has fully stickied (the bar's sticky info names it).
     */
    public boolean isFullSticky() {
        // Reads the stored bar on every call; the answer is false when the bar is not stored, has
        // no sticky info or names no fully sticky thread.
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        BarExtraInfo2 sticky = bar == null ? null : bar.getStickyInfo();
        // The Long is unboxed for the comparison only after its null check, so this line cannot
        // throw on a missing value.
        return sticky != null && sticky.fullystickythread != null && sticky.fullystickythread == threadId;
    }

    /**
     * The id of the thread's first post as stored, 0 when it is not stored.
     */
    public long getFirstPostId() {
        // Queries the post table on every call.
        DBBarPostInfo first = DatabaseManager.getInstance().getBarPostDao().getFirstFloor(threadId);
        return first == null ? 0 : first.getPostId();
    }

    /**
     * Formatted on every call, unlike the like and post counts, which are cached.
     */
    public String getViewCountHumanReadable() {
        return DisplayFormat.formatCount(viewCount);
    }

    public static boolean isSticky(int flag) {
        return (flag & 1) != 0;
    }

    /**
     * Starts at 0 in the no-argument constructor; the stored column then supplies the real value,
     * and a 0 still counts as needing a server request.
     */
    @DatabaseField(columnName = "local_status")
    private int localStatus;

    /**
     * The floor the user read up to; 0 until the thread is read.
     */
    @DatabaseField(columnName = "last_read_floor_num")
    private int lastReadFloorNum;

    /**
     * When the user last read the thread (unix seconds, as the active time); 0 until then.
     */
    @DatabaseField(columnName = "last_read_time")
    private int lastReadTime;

    /**
     * Whether the thread is shown with the author's posts only.
     */
    @DatabaseField(columnName = "author_only")
    private boolean authorOnly;

    /**
     * Ids of the users shown as having liked the thread.
     */
    @DatabaseField(columnName = "liked_user_ids", dataType = DataType.SERIALIZABLE)
    private Integer[] likedUserIdList;

    /**
     * Used by ORMLite to build beans when reading rows; it sets nothing, so every column value
     * comes from the database.
     */
    public DBBarThreadInfo() {
    }

    /**
     * Builds a thread the user has just posted: one post and one floor, add and active time now,
     * user id from AppConfig.counter and the extra info encoded to bytes. statTime and updateTime
     * stay 0, so isValid is false until update fills them.
     */
    public DBBarThreadInfo(int barId, long threadId, ThreadExtraInfo protoInfo) {
        this.barId = barId;
        this.postCount = 1;
        this.totalFloorNum = 1;
        this.threadId = threadId;
        userId = AppConfig.counter;
        addTime = TimeUtil.now();
        activeTime = TimeUtil.now();
        this.protoInfo = protoInfo.toByteArray();
        localStatus = STATUS_LOCAL_CREATED;
    }

    /**
     * Holds only the thread id; isNeedRequestFromServer stays true until update runs.
     */
    public DBBarThreadInfo(long threadId) {
        this.threadId = threadId;
        localStatus = STATUS_LOCAL_CREATED;
    }

    /**
     * Copies each non-null field of the server message, and null fields keep their current values,
     * so a partial message patches the row. The liked state, reading state, author-only choice and
     * liked user ids are never touched here.
     */
    public void update(ThreadInfo info) {
        if (info.barid != null) {
            barId = info.barid;
        }
        if (info.protoinfo != null) {
            protoInfo = info.protoinfo.toByteArray();
        }
        if (info.addtime != null) {
            addTime = info.addtime;
        }
        if (info.flag != null) {
            flag = info.flag;
        }
        if (info.updatetime != null) {
            updateTime = info.updatetime;
        }
        if (info.userid != null) {
            userId = info.userid;
        }
        if (info.postcount != null) {
            postCount = info.postcount;
            // Count changed, so the cached text is dropped and the next getter call formats it
            // again.
            postCountHumanReadable = null;
        }
        if (info.likecount != null) {
            likeCount = info.likecount;
            likeCountHumanReadable = null;
        }
        if (info.stattime != null) {
            statTime = info.stattime;
        }
        if (info.activetime != null) {
            activeTime = info.activetime;
        }
        if (info.status != null) {
            status = info.status;
        }
        if (info.floornum != null) {
            totalFloorNum = info.floornum;
        }
        if (info.viewcount != null) {
            viewCount = info.viewcount;
        }
        // Set even when every field of info was null, so any update call marks the row fetched.
        localStatus = STATUS_SERVER_FETCHED;

    }

    public void setProtoInfo(byte[] protoInfo) {
        this.protoInfo = protoInfo;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public byte[] getProtoInfo() {
        return protoInfo;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns null both when no bytes are stored and when decoding throws; the exception is
     * dropped, so callers cannot tell the two apart.
     */
    public ThreadExtraInfo getThreadExtraInfo() {
        if (protoInfo == null) {
            return null;
        }
        ThreadExtraInfo extraInfo = null;
        try {
            extraInfo = ProtoCodec.wire.parseFrom(protoInfo, ThreadExtraInfo.class);
        } catch (Exception e) {
        }
        return extraInfo;
    }

    public int getLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Formats on the first call and caches the text; update and setLikeCount reset the cache.
     */
    public String getLikeCountHumanReadable() {
        if (likeCountHumanReadable != null) {
            return likeCountHumanReadable;
        }
        likeCountHumanReadable = DisplayFormat.formatCount(getLikeCount());
        return likeCountHumanReadable;
    }

    public int getPostCount() {
        return postCount;
    }

    /**
     * Cached the same way; update and setPostCount reset it.
     */
    public String getPostCountHumanReadable() {
        if (postCountHumanReadable != null) {
            return postCountHumanReadable;
        }
        postCountHumanReadable = DisplayFormat.formatCount(getPostCount());
        return postCountHumanReadable;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getStatTime() {
        return statTime;
    }

    public int getFlag() {
        return flag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Sets status to 1; a later update whose message carries a status overwrites it.
     */
    public void setStatusDeleted() {
        status = 1;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public int getTotalFloorNum() {

        return totalFloorNum;
    }

    /**
     * Clamps below zero, e.g. -1 is stored as 0, then drops the cached text.
     */
    public void setLikeCount(int likeCount) {
        if (likeCount < 0) {
            this.likeCount = 0;
        } else {
            this.likeCount = likeCount;
        }
        likeCountHumanReadable = null;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setTotalFloorNum(int totalFloorNum) {
        this.totalFloorNum = totalFloorNum;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
        postCountHumanReadable = null;
    }

    /**
     * Replaces all bits at once; to change one bit, pass the current value through setSticky or
     * setEditorChoice first.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Only update writes statTime and updateTime, so a row built by either id-taking constructor
     * stays invalid until the server has sent both as positive values.
     */
    public boolean isValid() {
        return statTime > 0 && updateTime > 0;
    }

    /**
     * True until the row has been filled from the server.
     */
    public boolean isNeedRequestFromServer() {
        return localStatus != STATUS_SERVER_FETCHED;
    }

    public int getLastReadFloorNum() {
        return lastReadFloorNum;
    }

    public void setLastReadFloorNum(int lastReadFloorNum) {
        this.lastReadFloorNum = lastReadFloorNum;
    }

    /**
     * Whether the user has read the thread since its last activity.
     */
    public boolean hasReadAllPostFloor() {
        // Compares times, not floors. With activeTime 1000 and lastReadTime 999 the thread is
        // unread until setLastReadJustNow runs. A later update or setActiveTime that moves
        // activeTime past lastReadTime makes it unread again.
        return lastReadTime >= activeTime;
    }

    /**
     * Marks the thread read now; the floor read up to stays.
     */
    public void setLastReadJustNow() {
        lastReadTime = TimeUtil.now();
    }

    public boolean isAuthorOnly() {
        return authorOnly;
    }

    public void setAuthorOnly(boolean authorOnly) {
        this.authorOnly = authorOnly;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Integer[] getLikedUserIdList() {
        return likedUserIdList;
    }

    public void setLikedUserIdList(Integer[] likedUserIdList) {
        this.likedUserIdList = likedUserIdList;
    }
}
