package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;
import com.veltenex.data.RequestId;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

/**
 * Handle Join Bar result
 */
public class BTBarJoinBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseMemberInfo ack = MediaProtocol.wire.parseFrom(data, offset, size, ResponseMemberInfo.class);
        int errorCode = 0;
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            // Errors 12 and 16 continue, so listeners still get the code and the bar id. Every
            // other error returns with no event.
            switch (ack.error) {
                case 12:
                case 16:
                    errorCode = ack.error;
                    break;

                default:
                    return;
            }
        }

        RequestId requestID = new RequestId(ack.requestid);

        Object extra = TCPBarRequest.removeContext(requestID);
        // The context must be the bar id as an Integer, otherwise nothing is saved or posted.
        if (extra == null || !(extra instanceof Integer)) {
            return;
        }
        int barId = (Integer) extra;

        // Only the first member entry is used. The member count rises by one only when an entry
        // came back.
        if (ack.members != null && ack.members.size() > 0) {
            MemberInfo memberInfo = ack.members.get(0);
            DBBarMemberInfo dbBarMemberInfo = DatabaseManager.getInstance()
                                                             .getBarMemberDao()
                                                             .getOrCreate(barId, memberInfo.userid);
            dbBarMemberInfo.update(memberInfo);
            DatabaseManager.getInstance().getBarMemberDao().save(dbBarMemberInfo);

            BTBarManager.changeMemberCount(barId, 1);
        }

        // errorCode stays 0 on success.
        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent("join_bar_received", new NetworkEvent(requestID, errorCode,
                                                                                     Integer.valueOf(barId)));
    }

    @Override
    public int getCommand() {
        return 17;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        UpdateBarMember request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("join_bar_received", new RequestId(request.requestid));
    }
}
