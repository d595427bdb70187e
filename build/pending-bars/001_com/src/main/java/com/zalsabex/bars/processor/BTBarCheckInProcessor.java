package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.Checkin;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;
import java.io.IOException;

public class BTBarCheckInProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 21;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        ResponseMemberInfo resMember = MediaProtocol.wire.parseFrom(rawBytes, off, len, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(resMember.requestid);

        if(resMember.error == null || resMember.error == 0) {
            // A success response with no members posts nothing.
            if(resMember.members != null && resMember.members.size() > 0) {
                // Only the first member is used; it is merged into the stored row and saved.
                MemberInfo member = resMember.members.get(0);

                DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(member.barid, member.userid);
                memberInfo.update(member);
                DatabaseManager.getInstance().getBarMemberDao().save(memberInfo);

                Integer scoreChanged = member.addcheckinscore;
                // The check-in uses the bar id from the saved member row.
                saveCheckin(memberInfo.getBarId());
                ack(resMember.requestid);
                EventBus2.getNetworkBus().postEvent("check_in_received", new NetworkEvent(requestId, scoreChanged));
            }
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resMember.error)+", code="+resMember.error);
            // Error 2 is still recorded as a local check-in, but only if the request context is an
            // ObjectId. That event has error code 2 and null data. Other errors are only
            // logged.
            switch (resMember.error) {
                case 2:
                    Object context = TCPBarRequest.removeContext(requestId);
                    if(context != null && context instanceof ObjectId) {
                        saveCheckin(((ObjectId) context).getBarId());
                        EventBus2.getNetworkBus().postEvent("check_in_received", new NetworkEvent(requestId, resMember.error, null));
                    }
                    break;
            }
        }
    }

    private void saveCheckin(int barId) {
        DBBarCheckIn checkIn = new DBBarCheckIn();
        // Stores today's date together with the current time.
        checkIn.init(barId, TimeUtil.today(), TimeUtil.now());
        DatabaseManager.getInstance().getBarCheckInDao().save(checkIn);
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        Checkin request = MediaProtocol.wire.parseFrom(data, 0, length, Checkin.class);
        fireNetworkErrorEvent("check_in_received", new RequestId(request.requestid));
    }
}
