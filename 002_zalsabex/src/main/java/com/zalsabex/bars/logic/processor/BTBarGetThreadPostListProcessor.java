/*
 * Handles a post-list response for a thread by comparing each listed post with the local post
 * table and building a batch of per-post requests. It then either starts a follow-up post-info
 * request or posts the id list straight to listeners. Each batch entry carries two time values and
 * a post id: a post missing locally gets the initial request time for both, a post whose update
 * time equals the stored one gets IGNORE_TIME plus the stored stat time, and any other post gets
 * the stored update and stat times. The follow-up request starts only when the request context
 * holds thread-post-list extra info and the response listed at least one post.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadPostListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.io.IOException;

/**
 * Handle Response Post Info
 * <p/>
 * Posts whose update time matches the local copy are requested with IGNORE_TIME.
 */
public class BTBarGetThreadPostListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponsePostInfo ack = ProtoCodec.wire.parseFrom(data, offset, size, ResponsePostInfo.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.debug("Get Thread Post List error");
            // Errors are logged and dropped with no event, so listeners get no reply for a failed
            // request.
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        PasswordModel requestID = new PasswordModel(ack.requestid);

        CursorInfo cursor = ack.cursor;
        // A null post list is treated as empty, which yields an empty batch and, further down, no
        // follow-up request.
        List<PostInfo> allPosts = ack.posts != null ? ack.posts : new ArrayList<PostInfo>();

        // Both lists keep the response order, so the ids in the posted event match the server's
        // order.
        ArrayList<PostIDWithTime> localList = new ArrayList<PostIDWithTime>(allPosts.size());
        List<Long> savedFromServerList = new ArrayList<Long>(allPosts.size());
        for (PostInfo post : allPosts) {
            localList.add(PostIDWithTime.generateWithPostInfo(post));
            savedFromServerList.add(post.postid);
        }

        List<GetPostInfoRequest.PostInfoRequestObject> batch = new ArrayList<GetPostInfoRequest
                .PostInfoRequestObject>();

        // A single batched read of every listed post id; a null result sends all posts down the
        // else branch with the initial request time.
        HashMap<Long, DBBarPostInfo> postInfoHashMap = DatabaseManager.getInstance()
                                                                      .getBarPostDao()
                                                                      .get(savedFromServerList);

        int zeroTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;
        if (postInfoHashMap != null) {
            for (PostIDWithTime postIDWithTime : localList) {
                DBBarPostInfo dbBarPostInfo = postInfoHashMap.get(postIDWithTime.postId);
                if (dbBarPostInfo == null) {
                    batch.add(new GetPostInfoRequest.PostInfoRequestObject(zeroTime, zeroTime,
                                                                           postIDWithTime.postId));
                    continue;
                }

                // Example: response post 5 with update time 100 and a stored row for 5 with update
                // time 100 and stat time 40 yields (IGNORE_TIME, 40, 5); had the stored update
                // time been 90, it would yield (90, 40, 5).
                if (postIDWithTime.updateTime == dbBarPostInfo.getUpdateTime()) {
                    batch.add(new GetPostInfoRequest.PostInfoRequestObject(GetPostInfoRequest.IGNORE_TIME, dbBarPostInfo
                            .getStatTime(), postIDWithTime.postId));
                    continue;
                }

                batch.add(new GetPostInfoRequest.PostInfoRequestObject(dbBarPostInfo.getUpdateTime(), dbBarPostInfo
                        .getStatTime(), postIDWithTime.postId));

            }
        } else {
            for (PostIDWithTime postIDWithTime : localList) {
                batch.add(new GetPostInfoRequest.PostInfoRequestObject(zeroTime, zeroTime,
                                                                       postIDWithTime.postId));
            }
        }

        /**
         * There could be no thread post, request post info back
         **/
        Object extra = TCPBarNetworkRequest.removeContext(requestID);
        // Without thread-post-list extra info there is no thread id to request posts for, so the
        // ids are posted directly; a missing cursor is reported as start -1.
        if (extra == null || !(extra instanceof GetThreadPostListRequest.GetThreadPostListRequestExtraInfo)) {
            if (cursor == null) {
                EventBus.getInstance().post("get_thread_post_list_or_info_received", new NetworkEvent
                        (requestID, new Pair<List<Long>, Integer>(savedFromServerList, -1)));
            } else {
                EventBus.getInstance().post("get_thread_post_list_or_info_received", new NetworkEvent
                        (requestID, new Pair<List<Long>, Integer>(savedFromServerList, cursor.start)));
            }
        } else {
            GetThreadPostListRequest.GetThreadPostListRequestExtraInfo extraInfo = (GetThreadPostListRequest.GetThreadPostListRequestExtraInfo) extra;
            long threadId = extraInfo.getThreadId();
            // An empty post list skips the network round trip and posts the empty list with the
            // cursor start; otherwise the batch, cursor start and ids go to the follow-up request
            // under the same request id.
            boolean needRequest = savedFromServerList.size() > 0;
            int start = cursor == null ? -1 : cursor.start;
            if (needRequest) {
                new GetPostInfoRequest(requestID, threadId, batch, start, savedFromServerList).start();
            } else {
                EventBus.getInstance().post("get_thread_post_list_or_info_received", new NetworkEvent
                        (requestID, new Pair<List<Long>, Integer>(savedFromServerList, start)));
            }
        }
    }

    public int getCommand() {
        return 52;
    }
}
