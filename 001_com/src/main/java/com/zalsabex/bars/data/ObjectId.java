/*
 * Names a place in the forum by user, bar, thread, post and comment id, and converts it to and
 * from a JSON string. The value -1 marks an id that is not set: the shorter constructors fill -1
 * for the user and for each trailing id they leave out. toJson always writes all five keys, so its
 * output can be read back by the string constructor.
 */
package com.zalsabex.bars.data;

import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectId {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_BAR_ID = "bar_id";
    private static final String KEY_THREAD_ID = "thread_id";
    private static final String KEY_POST_ID = "post_id";
    private static final String KEY_COMMENT_ID = "comment_id";
    private int mUserId;
    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private long mCommentId;

    /**
     * For example, new ObjectId(7) gives user -1, bar 7, and -1 for thread, post and comment.
     */
    public ObjectId(int barId) {
        this(-1, barId, -1, -1, -1);
    }

    public ObjectId(int barId, long threadId) {
        this(-1, barId, threadId, -1, -1);
    }

    public ObjectId(int barId, long threadId, long postId) {
        this(-1, barId, threadId, postId, -1);
    }

    public ObjectId(int barId, long threadId, long postId, long commentId) {
        this(-1, barId, threadId, postId, commentId);
    }

    public ObjectId(int userId, int barId, long threadId, long postId, long commentId) {
        this.mBarId = barId;
        this.mThreadId = threadId;
        this.mPostId = postId;
        this.mCommentId = commentId;
        this.mUserId = userId;
    }

    /**
     * If JSONObject rejects a value, the error is logged and an empty string is returned, so
     * callers get a string, never null.
     */
    public String toJson() {
        String ret = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put(KEY_BAR_ID, mBarId);
            obj.put(KEY_THREAD_ID, mThreadId);
            obj.put(KEY_POST_ID, mPostId);
            obj.put(KEY_COMMENT_ID, mCommentId);
            obj.put(KEY_USER_ID, mUserId);
            ret = obj.toString();
        } catch (JSONException e) {
            Logger.log(e);
        }
        return ret;
    }

    /**
     * The bar, thread and post keys are required: a missing or non-numeric one throws
     * JSONException. A missing comment or user id is -1 (not set), as in the sending record of an
     * edited post (NewThreadRequestBuilder), which the post update's answer reads back.
     */
    public ObjectId(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        mBarId = obj.getInt(KEY_BAR_ID);
        mThreadId = obj.getLong(KEY_THREAD_ID);
        mPostId = obj.getLong(KEY_POST_ID);
        mCommentId = obj.optLong(KEY_COMMENT_ID, -1);
        mUserId = obj.optInt(KEY_USER_ID, -1);
    }

    @Override
    public String toString() {
        return "user=" + mUserId + ", " + "bar=" + mBarId + ", " + "thread=" + mThreadId + ", " + "post=" + mPostId
                + ", " + "comment=" + mCommentId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectId) {
            ObjectId id = (ObjectId) obj;
            return mUserId == id.mUserId && mBarId == id.mBarId && mThreadId == id.mThreadId && mPostId == id.mPostId
                    && mCommentId == id.mCommentId;
        }
        return false;
    }

    /**
     * The only mutator: setting the user id changes what toJson writes and what equals compares.
     */
    public void setUserId(int uid) {
        mUserId = uid;
    }

    public int getBarId() {
        return mBarId;
    }

    public long getThreadId() {
        return mThreadId;
    }

    public long getPostId() {
        return mPostId;
    }

    public long getCommentId() {
        return mCommentId;
    }

    public int getUserId(){
        return mUserId;
    }
}
