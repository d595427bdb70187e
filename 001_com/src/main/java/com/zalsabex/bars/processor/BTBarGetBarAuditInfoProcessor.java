package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles a bar's audit info (command 5): each listed bar has an update waiting for review by the
 * user in userid, and is stored as a DBBarAuditInfo row. The ids of the pending bars go out under
 * get_bar_audit_info_received.
 */
public class BTBarGetBarAuditInfoProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 5;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseBarInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseBarInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_bar_audit_info_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        BarAuditInfoDao dao = DatabaseManager.getInstance().getBarAuditInfoDao();
        List<Integer> pending = new ArrayList<Integer>();
        if (resp.bars != null) {
            for (BarInfo bar : resp.bars) {
                if (bar.barid == null) {
                    continue;
                }
                DBBarAuditInfo info = new DBBarAuditInfo(bar.barid);
                info.setUserId(bar.userid == null ? 0 : bar.userid);
                dao.save(info);
                pending.add(bar.barid);
            }
        }
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_bar_audit_info_received", new NetworkEvent(requestId, pending));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_audit_info_received", new RequestId(request.requestid));
    }
}
