/*
 * Handles the reply to command 21, a member-info response. On success only the first member entry
 * is used: its row is created or updated, today's check-in for its bar is stored, and a
 * "check_in_received" event carries the score added. An empty member list posts nothing. With
 * error 2, the context saved with the request is removed. When that context is an IDsExtraInfo,
 * the check-in is still stored for its bar and the event is posted with code 2 and no data. Other
 * errors are only logged.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import java.io.IOException;

public class BTBarCheckInProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand(){
        return 21;
    }

    @Override
    public void processLogic(byte[] rawBytes, int off, int len) throws IOException {
        ResponseMemberInfo resMember = ProtoCodec.parser.parseFrom(rawBytes, off, len, ResponseMemberInfo.class);
        PasswordModel requestId = new PasswordModel(resMember.requestid);

        if(resMember.error == null || resMember.error == 0) {
            // Only members.get(0) is read; any further entries are ignored.
            if(resMember.members != null && resMember.members.size() > 0) {
                MemberInfo member = resMember.members.get(0);

                DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(member.barid, member.userid);
                memberInfo.update(member);
                DatabaseManager.getInstance().getBarMemberDao().save(memberInfo);

                // The score added by this check-in becomes the event data; it may be null if the
                // reply left it out.
                Integer scoreChanged = member.addcheckinscore;
                saveCheckin(memberInfo.getBarId());
                EventBus.getInstance().post("check_in_received", new NetworkEvent(requestId, scoreChanged));
            }
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(resMember.error)+", code="+resMember.error);
            switch (resMember.error) {
                case 2:
                    // The request context is removed here, so only this reply can use it. A
                    // context of any other type results in no check-in and no event.
                    Object context = TCPBarNetworkRequest.removeContext(requestId);
                    if(context != null && context instanceof IDsExtraInfo) {
                        saveCheckin(((IDsExtraInfo) context).getBarId());
                        EventBus.getInstance().post("check_in_received", new NetworkEvent(requestId, resMember.error, null));
                    }
                    break;
            }
        }
    }

    /**
     * Stores one check-in row for the bar, dated with TimeUtil.today() and stamped with
     * TimeUtil.now().
     */
    private void saveCheckin(int barId) {
        DBBarCheckIn checkIn = new DBBarCheckIn();
        checkIn.init(barId, TimeUtil.today(), TimeUtil.now());
        DatabaseManager.getInstance().getBarCheckInDao().save(checkIn);
    }
}
