package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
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
 * Handles a page of a bar's member list (command 0x17): stores the members when the request asked
 * for it and posts their ids and roles with the cursor start of the next page.
 */
public class BTBarGetMemberListProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 0x17;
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
            EventBus2.getNetworkBus().postEvent("get_member_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }

        List<UserIdRole> roles = new ArrayList<UserIdRole>();
        List<DBBarMemberInfo> toSave = new ArrayList<DBBarMemberInfo>();
        GetMemberListRequest.MemberListExtraInfo extra = context instanceof GetMemberListRequest.MemberListExtraInfo
                ? (GetMemberListRequest.MemberListExtraInfo) context : null;
        if (resp.members != null)
        {
            for (MemberInfo member : resp.members)
            {
                if (member.userid == null)
                {
                    continue;
                }
                roles.add(new UserIdRole(member.userid, member.role == null ? 0 : member.role));
                if (extra != null && extra.mNeedSaveDB)
                {
                    DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(extra.mBarId, member.userid);
                    info.update(member);
                    toSave.add(info);
                }
            }
        }
        if (!toSave.isEmpty())
        {
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(toSave);
        }

        Integer nextStart = resp.cursor != null ? resp.cursor.start : null;
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_member_list_received", new MemberRoleEvent(requestId, roles, nextStart));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException
    {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_member_list_received", new RequestId(request.requestid));
    }
}
