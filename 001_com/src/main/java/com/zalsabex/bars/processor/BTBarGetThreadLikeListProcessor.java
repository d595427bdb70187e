package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles a page of the users who liked a thread (command 81). The user ids are kept on the stored
 * thread (a first page replaces the list, later pages add to it) and a ThreadLikeListEvent for the
 * thread goes out under get_thread_liked_user_list_received.
 */
public class BTBarGetThreadLikeListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 81;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseObjidList resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseObjidList.class);
        RequestId requestId = new RequestId(resp.requestid);
        Object context = TCPBarRequest.removeContext(requestId);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_thread_liked_user_list_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        if (!(context instanceof GetThreadLikeListRequest.ContextObj)) {
            Logger.error("thread like list without its request context");
            return;
        }
        GetThreadLikeListRequest.ContextObj request = (GetThreadLikeListRequest.ContextObj) context;
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().getOrCreate(request.threadId);
        List<Integer> userIds = new ArrayList<Integer>();
        if (!request.isFirstPage && thread.getLikedUserIdList() != null) {
            userIds.addAll(Arrays.asList(thread.getLikedUserIdList()));
        }
        if (resp.objids != null) {
            for (Long userId : resp.objids) {
                if (!userIds.contains(userId.intValue())) {
                    userIds.add(userId.intValue());
                }
            }
        }
        thread.setLikedUserIdList(userIds.toArray(new Integer[userIds.size()]));
        DatabaseManager.getInstance().getBarThreadDao().save(thread);
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_thread_liked_user_list_received", new ThreadLikeListEvent(requestId, request.threadId));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_thread_liked_user_list_received", new RequestId(request.requestid));
    }
}
