package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;
import com.veltenex.data.RequestId;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

/**
 * Handle Leave Bar result
 */
public class BTBarLeaveBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(data, offset, size, CommonAck.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }
        // objid carries the bar id and must be present on success.
        int barId = ack.objid.intValue();
        // Only the current user's row is touched. It is kept and its status set to 1 rather than
        // deleted.
        DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, com.veltenex.app.AppConfig.counter);
        if (memberInfo != null) {
            memberInfo.setStatus(1);
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);
        }

        // The count is lowered even when no local membership row exists.
        BTBarManager.changeMemberCount(barId, -1);

        // No request context is removed on this path. The id only tags the event.
        RequestId requestID = new RequestId(ack.requestid);
        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent("leave_bar_received", new NetworkEvent(requestID, Integer.valueOf(barId)));
    }

    @Override
    public int getCommand() {
        return 18;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        UpdateBarMember request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("leave_bar_received", new RequestId(request.requestid));
    }
}
