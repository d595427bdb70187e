/*
 * Handles the reply to command 1. On success it loads or creates the audit record for the bar in
 * the ack's objid, sets its user to the current session user and saves it. After that it posts
 * "apply_update_bar_received". Error replies are only logged and leave the audit table as it was.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.app.Session;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarApplyUpdateBarProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 1;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(rawBytes, off, len, CommonAck.class);
        if(ack.error == null || ack.error == 0) {
            int barId = ack.objid.intValue();

            BarAuditInfoDao barAuditInfoDao = DatabaseManager.getInstance().getBarAuditInfoDao();
            DBBarAuditInfo info = barAuditInfoDao.get(barId);
            // With no audit row for this bar yet, a new one is created so the save below inserts
            // it.
            if(info == null) {
                info = new DBBarAuditInfo(barId);
            }
            info.setUserId(Session.userId);

            barAuditInfoDao.save(info);

            // The event data is the ack's error value, which here is always null or 0.
            EventBus.getInstance().post("apply_update_bar_received", new NetworkEvent(ack.requestid, ack.error));
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)+", code="+ack.error);
        }
    }
}
