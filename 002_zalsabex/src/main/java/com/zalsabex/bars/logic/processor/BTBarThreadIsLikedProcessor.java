/*
 * Handles the answer to a has-liked query for a thread, where the error code itself carries the
 * answer: 0 means liked and 8 means not liked. It takes the thread id from the request context,
 * stores the like state on the local thread row if one exists, and posts the thread id together
 * with the boolean.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        CommonAck ack = ProtoCodec.wire.parseFrom(data, offset, size, CommonAck.class);
        boolean hasLiked = false;
        // Unlike the other processors, a missing error code is not treated as success here; it
        // ends processing because no answer can be read.
        if (ack.error == null) {
            return;
        }
        // 0 means liked, 8 means not liked
        switch (ack.error) {
            case 0:
                // Falls through to the break of case 8; for 8, hasLiked stays false.
                hasLiked = true;
            case 8:
                break;

            default:
                // Any other code is a real error and is logged with no event.
                Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
                return;
        }

        PasswordModel requestID = new PasswordModel(ack.requestid);
        Object extra = TCPBarNetworkRequest.removeContext(requestID);
        // The thread id comes only from IDsExtraInfo; any other context drops the reply without an
        // event.
        if (extra == null || !(extra instanceof TCPBarDBNetworkRequest.IDsExtraInfo)) {
            return;
        }
        long threadId = ((TCPBarDBNetworkRequest.IDsExtraInfo) extra).getThreadId();

        DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if (dbBarThreadInfo != null) {
            if (hasLiked) {
                dbBarThreadInfo.setLiked(DBBarThreadInfo.LIKED);
            } else {
                dbBarThreadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
            }
            DatabaseManager.getInstance().getBarThreadDao().save(dbBarThreadInfo);
        }

        // Posted even when no local thread row exists.
        EventBus.getInstance().post("bar_is_liked_received", new NetworkEvent(requestID, new Pair<Long, Boolean>(threadId, hasLiked)));
    }

    public int getCommand() {
        return 83;
    }
}
