package com.zalsabex.bars.processor;

import com.veltenex.app.AppConfig;
import com.veltenex.data.RequestId;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.app.Session;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

public class BTBarApplyUpdateBarProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 1;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = MediaProtocol.wire.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            // objid is the bar id. The audit row is created when missing, then stamped with the
            // current session user.
            int barId = ack.objid.intValue();

            BarAuditInfoDao barAuditInfoDao = DatabaseManager.getInstance().getBarAuditInfoDao();
            DBBarAuditInfo info = barAuditInfoDao.get(barId);
            if(info == null) {
                info = new DBBarAuditInfo(barId);
            }
            info.setUserId(AppConfig.counter);

            barAuditInfoDao.save(info);

            // The payload is ack.error, which is null or 0 on this path. The event's own error
            // code stays 0.
            ack(ack.requestid);
            EventBus2.getNetworkBus().postEvent("apply_update_bar_received", new NetworkEvent(new RequestId(ack.requestid), ack.error));
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        CreateBar request = MediaProtocol.wire.parseFrom(data, 0, length, CreateBar.class);
        fireNetworkErrorEvent("apply_update_bar_received", new RequestId(request.requestid));
    }
}
