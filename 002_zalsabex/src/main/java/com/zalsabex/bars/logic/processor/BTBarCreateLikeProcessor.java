/*
 * Handles the reply to command 80, which confirms a like on a thread. Error values null, 0 and 2
 * are all accepted; any other value is only logged. The context stored with the request has to be
 * the thread id as a Long. When that thread is stored, it is marked liked and saved, and
 * "create_like" is posted with the thread id. A missing thread or context posts nothing.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarCreateLikeProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 80;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0 || ack.error == 2 ) {
            PasswordModel requestId = new PasswordModel(ack.requestid);
            Log2.info("Create Like processor Ack success, code=" + ack.error);

            // Removing the context means a repeated reply finds nothing and does not raise the
            // count again.
            Object object = TCPBarNetworkRequest.removeContext(requestId);

            if (object != null && object instanceof Long) {
                long threadId = (Long)object;
                DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);

                if (threadInfo != null) {
                    // Set for every accepted error value, including 2.
                    threadInfo.setLiked(DBBarThreadInfo.LIKED);
                    // The count rises only when error is 0 or absent. Error 2 only
                    // sets the liked flag.
                    if (ack.error == null || ack.error == 0) {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() + 1);
                    }
                    DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                    EventBus.getInstance().post("create_like", new NetworkEvent(requestId, threadInfo.getThreadId()));
                }
            }
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
        }
    }
}
