/*
 * Handles the acknowledgement for deleting a post; a nonzero error is logged and processing stops.
 * Otherwise the IDsExtraInfo context for the request supplies the post and thread ids. The post
 * goes through logicDelete, the thread's floor total and post count each drop by one, and a
 * PostEvent with the thread and post ids is posted under "delete_post_received". A missing or
 * mismatched context ends processing without any event.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import java.io.IOException;

public class BTBarDeletePostProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(payload, offset, length, CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                + ", code=" + ack.error,
                new Object[0]);

            return;
        }

        PasswordModel request = new PasswordModel(ack.requestid);
        Object context = TCPBarNetworkRequest.removeContext(request);
        if (context == null || !(context instanceof TCPBarDBNetworkRequest.IDsExtraInfo)) {
            return;
        }

        TCPBarDBNetworkRequest.IDsExtraInfo extraInfo = (TCPBarDBNetworkRequest.IDsExtraInfo)context;
        // Goes through logicDelete rather than a plain delete, the same call the thread-delete
        // processor uses for threads.
        DatabaseManager.getInstance().getBarPostDao().logicDelete(extraInfo.getPostId());

        long threadId = extraInfo.getThreadId();

        BarThreadDao barThreadDao = DatabaseManager.getInstance().getBarThreadDao();

        DBBarThreadInfo threadInfo = barThreadDao.get(threadId);
        if (threadInfo != null) {
            // Mirrors the increments in the create-post processor: 11 floors and 10 posts become
            // 10 and 9.
            threadInfo.setTotalFloorNum(threadInfo.getTotalFloorNum() - 1);
            threadInfo.setPostCount(threadInfo.getPostCount() - 1);
            barThreadDao.save(threadInfo);
        }

        // The event is posted even when the thread row was not found locally.
        EventBus.getInstance().post(
            "delete_post_received",
            new PostEvent(request, threadId, extraInfo.getPostId())
        );
    }

    public int getCommand() {
        return 49;
    }
}
