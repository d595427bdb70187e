/*
 * Handles the acknowledgement for removing a like from a thread. A missing code, 0 and 8 are
 * accepted; any other code is logged and processing stops. The thread id comes from a Long context
 * stored under the request id. The local thread is marked not liked, its like count is lowered
 * only on a plain success, and a NetworkEvent with the thread id is posted under
 * "delete_like_received".
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import java.io.IOException;

public class BTBarDeleteLikeProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(payload, offset, length, CommonAck.class);
        if (ack.error != null
                && ack.error != 0
                && ack.error != 8) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error,
                    new Object[0]);

            return;
        }

        PasswordModel request = new PasswordModel(ack.requestid);
        Object context = TCPBarNetworkRequest.removeContext(request);
        // Without a Long context nothing is posted, unlike the comment processor, which still
        // posts an event with null data.
        if (context == null || !(context instanceof Long)) {
            return;
        }

        long threadId = (Long)context;

        DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        // A thread that is not stored locally still gets the event, with nothing saved.
        if (dbBarThreadInfo != null) {
            dbBarThreadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);

            // Code 8 still clears the like flag but leaves the count as it is.
            if (ack.error == null || ack.error == 0) {
                // A count of 5 becomes 4 only on code 0 or a missing code.
                dbBarThreadInfo.setLikeCount(dbBarThreadInfo.getLikeCount() - 1);
            }

            DatabaseManager.getInstance().getBarThreadDao().save(dbBarThreadInfo);
        }

        EventBus.getInstance().post(
                "delete_like_received",
                new NetworkEvent(request, Long.valueOf(threadId))
        );
    }

    public int getCommand() {
        return 82;
    }
}
