package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of a thread's post list (command 52). The listed posts (ids with their update
 * times) go out as a ThreadPostListEvent under get_thread_post_list_received, with the next cursor
 * start (-1 without a cursor); the thread screen then asks for the posts it lacks. The bar, thread
 * and first post come from the first listed post (0 for an empty page).
 */
public class BTBarGetThreadPostListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 52;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponsePostInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePostInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_thread_post_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<PostInfo> posts = resp.posts != null ? resp.posts : new ArrayList<PostInfo>();
        int barId = 0;
        long threadId = 0;
        long postId = 0;
        if (!posts.isEmpty()) {
            PostInfo first = posts.get(0);
            barId = first.barid == null ? 0 : first.barid;
            threadId = first.threadid == null ? 0 : first.threadid;
            postId = first.postid == null ? 0 : first.postid;
        }
        int nextStart = (resp.cursor == null || resp.cursor.start == null) ? -1 : resp.cursor.start;
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_thread_post_list_received",
                new ThreadPostListEvent(requestId, barId, threadId, postId, nextStart, posts));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_thread_post_list_received", new RequestId(request.requestid));
    }
}
