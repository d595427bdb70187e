package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles a page of a bar's thread list (command 36). The listed threads are brought up to date
 * with a thread info request that carries the cached times of each (an unchanged thread sends
 * IGNORE_TIME as its update time), and the ids in server order go out with the next cursor start
 * (null without a cursor) under get_bar_thread_list_or_info_received.
 */
public class BTBarGetBarThreadListProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 36;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseThreadInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("get_bar_thread_list_or_info_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }

        List<Long> threadIds = new ArrayList<Long>();
        List<GetThreadInfoRequest.RequestObject> toRequest = new ArrayList<GetThreadInfoRequest.RequestObject>();
        if (resp.threads != null && !resp.threads.isEmpty()) {
            for (ThreadInfo thread : resp.threads) {
                threadIds.add(thread.threadid);
            }
            HashMap<Long, DBBarThreadInfo> cached = DatabaseManager.getInstance().getBarThreadDao().get(threadIds);
            for (ThreadInfo thread : resp.threads) {
                DBBarThreadInfo stored = cached == null ? null : cached.get(thread.threadid);
                if (stored == null) {
                    toRequest.add(new GetThreadInfoRequest.RequestObject(GetThreadInfoRequest.INITIAL_REQUEST_TIME,
                            GetThreadInfoRequest.INITIAL_REQUEST_TIME, thread.threadid));
                } else if (thread.updatetime != null && thread.updatetime == stored.getUpdateTime()) {
                    toRequest.add(new GetThreadInfoRequest.RequestObject(GetThreadInfoRequest.IGNORE_TIME,
                            stored.getStatTime(), thread.threadid));
                } else {
                    toRequest.add(new GetThreadInfoRequest.RequestObject(stored.getUpdateTime(), stored.getStatTime(),
                            thread.threadid));
                }
            }
        }
        if (!toRequest.isEmpty()) {
            new GetThreadInfoRequest(toRequest).start();
        }

        Integer nextStart = resp.cursor == null ? null : resp.cursor.start;
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("get_bar_thread_list_or_info_received",
                new NetworkEvent(requestId, new Pair<List<Long>, Integer>(threadIds, nextStart)));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_bar_thread_list_or_info_received", new RequestId(request.requestid));
    }
}
