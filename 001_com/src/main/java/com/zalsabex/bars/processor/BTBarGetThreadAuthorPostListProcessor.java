package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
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
 * Handles the ids of a thread's posts by its author (command 0x38): they go out in server order as
 * a List of post ids under get_thread_author_post_list_received; the thread screen loads them.
 */
public class BTBarGetThreadAuthorPostListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 0x38;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponsePostInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePostInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_thread_author_post_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<Long> postIds = new ArrayList<Long>();
        if (resp.posts != null) {
            for (PostInfo post : resp.posts) {
                postIds.add(post.postid);
            }
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_thread_author_post_list_received", new NetworkEvent(requestId, postIds));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestGetThreadOwnerPosts request = MediaProtocol.wire.parseFrom(data, 0, length, RequestGetThreadOwnerPosts.class);
        fireNetworkErrorEvent("get_thread_author_post_list_received", new RequestId(request.requestid));
    }
}
