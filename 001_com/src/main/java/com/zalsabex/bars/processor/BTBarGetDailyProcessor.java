package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.logic.event.BarDailyEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of the Bar Happy daily list (command 14). Each entry names the thread and post it
 * shows, in its bar, under its daily id (the entry's index); the entries are stored and go out with
 * the reply's cursor as a BarDailyEvent under bar_get_daily_info_received.
 */
public class BTBarGetDailyProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 14;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponsePostInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponsePostInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        // The request kept whether it asked for the first page; the entries answer it either way.
        TCPBarRequest.removeContext(requestId);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
            EventBus2.getNetworkBus().postEvent("bar_get_daily_info_received", new NetworkEvent(requestId, resp.error, null));
            return;
        }
        List<DBBarDailyInfo> entries = new ArrayList<DBBarDailyInfo>();
        if (resp.posts != null) {
            for (PostInfo post : resp.posts) {
                if (post.index == null || post.threadid == null) {
                    continue;
                }
                entries.add(new DBBarDailyInfo(post.index, post.barid == null ? 0 : post.barid, post.threadid,
                        post.postid == null ? 0 : post.postid));
            }
        }
        DatabaseManager.getInstance().getBarDailyDao().createOrUpdate(entries);
        ack(resp.requestid);
        EventBus2.getNetworkBus().postEvent("bar_get_daily_info_received", new BarDailyEvent(requestId, entries, resp.cursor));
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("bar_get_daily_info_received", new RequestId(request.requestid));
    }
}
