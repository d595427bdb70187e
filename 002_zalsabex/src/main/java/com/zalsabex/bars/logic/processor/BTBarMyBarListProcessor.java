/*
 * Handles the current user's bar-membership list by rebuilding the user's local membership rows
 * from the response and removing rows for bars no longer listed. It then marks the list as
 * requested in the session manager, requests info for the listed bars and posts the raw cursor and
 * members. Members without a bar id are not stored but still appear in the posted pair.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

/**
 * Handle My Bar List results
 */
public class BTBarMyBarListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseMemberInfo ack = ProtoCodec.wire.parseFrom(data, offset, size, ResponseMemberInfo.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        List<DBBarMemberInfo> savedInfo = new ArrayList<DBBarMemberInfo>();
        List<Integer> savedBarIdList = new ArrayList<Integer>();
        if (ack.members != null) {
            int userId = com.veltenex.app.AppSession.userId;
            for (MemberInfo memberInfo : ack.members) {
                if (memberInfo.barid == null) {
                    continue;
                }
                int barId = memberInfo.barid;
                // Rows are built fresh rather than loaded, keyed by bar id and the session user.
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
        // Runs after the save so that only the bars just written are kept for this user; with a
        // null or empty member list the list of bars to keep is empty.
        DatabaseManager.getInstance().getBarMemberDao().deleteOthersExcept(barIdArray, com.veltenex.app.AppSession.userId);

        Log2.info("Session Manager set my forum list requested");
        BTBarSessionManager.getInstance().setMyForumListRequested();

        // Bar info is requested only when at least one member carried a bar id.
        if (savedBarIdList.size() > 0) {
            new GetBarInfoRequest(savedBarIdList, null).start();
        }

        PasswordModel requestID = new PasswordModel(ack.requestid);
        // The raw members are posted, including any skipped above for lacking a bar id.
        Pair p = new Pair<CursorInfo, List<MemberInfo>>(ack.cursor, ack.members);
        EventBus.getInstance().post("my_bar_list_received", new NetworkEvent(requestID, p));
    }

    public int getCommand() {
        return 4;
    }
}
