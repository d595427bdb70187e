/*
 * Handles the reply to a join-bar request by recording the joining member in the local member
 * table, raising the bar's member count by one and posting a join event. Errors 12 and 16 are
 * passed to listeners as the event's error code, and any other error stops processing silently.
 * The bar id comes from the context saved for the request, so a reply without an Integer context
 * is dropped.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

/**
 * Handle Join Bar result
 */
public class BTBarJoinBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseMemberInfo ack = ProtoCodec.wire.parseFrom(data, offset, size, ResponseMemberInfo.class);
        int errorCode = 0;
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            // Only these two codes reach the event, and processing continues, so a member row is
            // still saved if the response also carries members.
            switch (ack.error) {
                case 12:
                case 16:
                    errorCode = ack.error;
                    break;

                default:
                    return;
            }
        }

        PasswordModel requestID = new PasswordModel(ack.requestid);

        Object extra = TCPBarNetworkRequest.removeContext(requestID);
        if (extra == null || !(extra instanceof Integer)) {
            return;
        }
        int barId = (Integer) extra;

        if (ack.members != null && ack.members.size() > 0) {
            // Only the first member is used, and the member count changes by one only when a
            // member came back.
            MemberInfo memberInfo = ack.members.get(0);
            DBBarMemberInfo dbBarMemberInfo = DatabaseManager.getInstance()
                                                             .getBarMemberDao()
                                                             .getOrCreate(barId, memberInfo.userid);
            dbBarMemberInfo.update(memberInfo);
            DatabaseManager.getInstance().getBarMemberDao().save(dbBarMemberInfo);

            BTBarManager.changeMemberCount(barId, 1);
        }

        // errorCode stays 0 on success.
        EventBus.getInstance().post("join_bar_received", new NetworkEvent(requestID, errorCode,
                                                                                     Integer.valueOf(barId)));
    }

    public int getCommand() {
        return 17;
    }
}
