package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;
import com.veltenex.data.RequestId;
import com.veltenex.chatcodec.MediaProtocol;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

/**
 * Handle My Bar List results
 */
public class BTBarMyBarListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseMemberInfo ack = MediaProtocol.wire.parseFrom(data, offset, size, ResponseMemberInfo.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        List<DBBarMemberInfo> savedInfo = new ArrayList<DBBarMemberInfo>();
        List<Integer> savedBarIdList = new ArrayList<Integer>();
        if (ack.members != null) {
            int userId = com.veltenex.app.AppConfig.counter;
            for (MemberInfo memberInfo : ack.members) {
                // Entries without a bar id are neither saved nor used to fetch bar info.
                if (memberInfo.barid == null) {
                    continue;
                }
                int barId = memberInfo.barid;
                // Rows are built fresh for the current user and then filled from the server entry,
                // not merged with stored rows.
                DBBarMemberInfo dbBarMemberInfo = new DBBarMemberInfo(barId, userId);
                dbBarMemberInfo.update(memberInfo);
                savedInfo.add(dbBarMemberInfo);
                savedBarIdList.add(barId);
            }
        }
        DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(savedInfo);

        ArrayList<Integer> barIdArray = new ArrayList<Integer>();
        for (DBBarMemberInfo dbBarMemberInfo : savedInfo) {
            barIdArray.add(dbBarMemberInfo.getBarId());
        }
        // The current user's rows for bars missing from this reply are removed. An empty reply
        // passes an empty list.
        DatabaseManager.getInstance().getBarMemberDao().deleteOthersExcept(barIdArray, com.veltenex.app.AppConfig.counter);

        Logger.info("Session Manager set my forum list requested");
        // Marked as requested even when the reply lists no bars.
        BTBarSessionManager.getInstance().setMyForumListRequested();

        if (savedBarIdList.size() > 0) {
            // Bar info is fetched only when at least one bar came back.
            new GetBarInfoRequest(savedBarIdList).start();
        }

        RequestId requestID = new RequestId(ack.requestid);
        // The event carries the raw cursor and members, and members may be null.
        Pair p = new Pair<CursorInfo, List<MemberInfo>>(ack.cursor, ack.members);
        ack(ack.requestid);
        EventBus2.getNetworkBus().postEvent("my_bar_list_received", new NetworkEvent(requestID, p));
    }

    @Override
    public int getCommand() {
        return 4;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("my_bar_list_received", new RequestId(request.requestid));
    }
}
