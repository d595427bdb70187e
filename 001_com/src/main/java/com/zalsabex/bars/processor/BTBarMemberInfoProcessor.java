package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Members of one bar asked for by user id (sub-command 0x10): stores the members asked for by user id and tells listeners the bar is up to date; the event carries the
 * bar's id (from the request's context, or from the members), or the error code.
 */
public class BTBarMemberInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 0x10;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseMemberInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        Object context = TCPBarRequest.removeContext(requestId);
        if (resp.error != null && resp.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_member_info_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }

        Integer barId = context instanceof Integer ? (Integer) context : null;
        List<DBBarMemberInfo> toSave = new ArrayList<DBBarMemberInfo>();
        if (resp.members != null)
        {
            for (MemberInfo member : resp.members)
            {
                Integer memberBar = member.barid != null ? member.barid : barId;
                if (memberBar == null || member.userid == null)
                {
                    continue;
                }
                barId = memberBar;
                DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(memberBar, member.userid);
                info.update(member);
                toSave.add(info);
            }
        }
        if (!toSave.isEmpty())
        {
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(toSave);
        }

        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_member_info_received", new NetworkEvent(requestId, barId));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException
    {
        RequestObjectInfo request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_member_info_received", new RequestId(request.requestid));
    }
}
