/*
 * Builds a like or unlike request for one post, as a queue request type that supplies validity and
 * duplicate checks. The constructor prepares a SetPostLikeEvent, which preStartRequest stores as
 * context under getId(). isStillValid compares the wanted like state with the post's row in the
 * local database. isDuplicateRequest treats any other like request for the same post as a
 * duplicate.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.SetPostLike;
import com.veltenex.log.Logger;
import com.squareup.wire.Message;

public class SetPostLikeRequest extends TCPBarNetworkQueueRequest {
    private long   postId;
    private long   threadId;
    private boolean setLike;
    private boolean noNeedNoti;

    protected SetPostLikeEvent mContextObj;

    public SetPostLikeRequest(long threadId, long postId, boolean setLike, boolean noNeedNoti) {
        this.postId = postId;
        this.threadId = threadId;
        this.setLike = setLike;
        this.noNeedNoti = noNeedNoti;
        this.mContextObj = new SetPostLikeEvent(threadId, postId, setLike, noNeedNoti);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        SetPostLike.Builder builder = new SetPostLike.Builder();
        // isremove is the inverse of setLike: liking sends false and unliking sends true.
        builder.isremove(!setLike).requestid(getId().getProtocolId()).threadid(threadId).postid(postId);
        builder.noneednoti(noNeedNoti);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 55;
    }

    @Override
    protected int getResponseCommand() {
        return 55;
    }

    @Override
    public boolean isStillValid() {
        // Valid only while the stored state differs from the wanted one, and valid when no row
        // exists. Example: setLike true on a post already stored as liked gives false.
        SetPostLikeEvent contextObj = mContextObj;
        DBBarPostInfo dbBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(contextObj.mPostId);
        boolean stillValid = true;
        if (dbBarPostInfo != null) {
            boolean isLikingPost = dbBarPostInfo.getIsLikingPost();
            stillValid = ((contextObj.mSetLike && !isLikingPost) || (!contextObj.mSetLike && isLikingPost));
        } else {
            Logger.warn("Usually, PostInfo should not be null at this time ");
        }

        return stillValid;
    }

    @Override
    public boolean isDuplicateRequest(TCPBarNetworkQueueRequest request) {
        boolean duplicate = false;
        if (request instanceof SetPostLikeRequest) {
            SetPostLikeRequest setPostLikeRequest = (SetPostLikeRequest) request;
            // Thread id and like direction are not compared, so a like and an unlike of the same
            // post count as duplicates.
            if (this.postId == setPostLikeRequest.postId) {
                duplicate = true;
            }
        }

        return duplicate;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        putContext(getId(), mContextObj);
    }
}
