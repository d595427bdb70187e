/*
 * Handles a bar's thread list response by deciding, thread by thread, what to fetch next. Each
 * returned thread id is paired with its update time and compared with the locally stored threads,
 * giving one GetThreadInfoRequest entry per thread: 0, 0 for an unknown thread, -1 with the stored
 * stat time for an unchanged one, and the stored update and stat times for a changed one. With
 * nothing to fetch, the ids and cursor start are posted directly under
 * "get_bar_thread_list_or_info_received". Otherwise a GetThreadInfoRequest is started with the
 * same request, the entries, the id list and the cursor start.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarGetBarThreadListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        ResponseThreadInfo responseThreadInfo = ProtoCodec.parser.parseFrom(payload, offset, length,
                ResponseThreadInfo.class);
        if(responseThreadInfo==null){
        	return;
        }
        if (responseThreadInfo.error != null && responseThreadInfo.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(responseThreadInfo.error)
                    + ", code=" + responseThreadInfo.error,
                    new Object[0]);

            return;
        }

        // The request is built only after the error check, since every later path uses it.
        PasswordModel request = new PasswordModel(responseThreadInfo.requestid);
        CursorInfo cursorInfo = responseThreadInfo.cursor;
        List<ThreadInfo> threadInfos = responseThreadInfo.threads;

        // A null thread list posts a pair of two nulls. An empty list instead reaches the
        // direct-post branch below with an empty id list and the cursor start.
        if (threadInfos == null) {
            EventBus.getInstance().post(
                    "get_bar_thread_list_or_info_received",
                    new NetworkEvent(request, new Pair<>(null, null))
            );
            return;
        }

        // Both lists keep the server's order with one entry per returned thread, so a duplicated
        // thread id stays duplicated.
        List<BTBarGetBarThreadListProcessor$ThreadIdWithTime> threadIdWithTimesList = new ArrayList<BTBarGetBarThreadListProcessor$ThreadIdWithTime>(
                threadInfos.size());
        List<Long> threadIds = new ArrayList<Long>(threadInfos.size());
        for (ThreadInfo info : threadInfos) {
            threadIdWithTimesList.add(BTBarGetBarThreadListProcessor$ThreadIdWithTime.generateWithThreadInfo(info));
            threadIds.add(info.threadid);
        }

        List<GetThreadInfoRequest.ThreadRequestObject> threadRequestObjects = new ArrayList<GetThreadInfoRequest.ThreadRequestObject>();
        // Local rows for all ids are read in one call; a null result means every thread is treated
        // as unknown.
        List<DBBarThreadInfo> dbBarThreadInfos = DatabaseManager.getInstance().getBarThreadDao()
                .getThreadList(threadIds);
        if (dbBarThreadInfos == null) {
            for (BTBarGetBarThreadListProcessor$ThreadIdWithTime threadIdWithTime : threadIdWithTimesList) {
                threadRequestObjects.add(new GetThreadInfoRequest.ThreadRequestObject(0, 0, threadIdWithTime.threadId));
            }
        } else {
            for (BTBarGetBarThreadListProcessor$ThreadIdWithTime threadIdWithTime : threadIdWithTimesList) {
                boolean exists = false;

                // Each thread scans the whole local list, and the first row with a matching id
                // decides its entry.
                for (DBBarThreadInfo dbBarThreadInfo : dbBarThreadInfos) {
                    if (threadIdWithTime.threadId != dbBarThreadInfo.getThreadId()) {
                        continue;
                    }

                    // An unchanged thread is requested with -1 as its update time.
                    if (threadIdWithTime.updateTime == dbBarThreadInfo.getUpdateTime()) {
                        threadRequestObjects.add(new GetThreadInfoRequest.ThreadRequestObject(-1, dbBarThreadInfo
                                .getStatTime(), threadIdWithTime.threadId));
                    } else {
                        // A changed thread sends the stored times, e.g. stored update time 100
                        // against server time 150 sends 100 along with the stored stat time.
                        threadRequestObjects.add(new GetThreadInfoRequest.ThreadRequestObject(dbBarThreadInfo
                                .getUpdateTime(), dbBarThreadInfo.getStatTime(),
                                threadIdWithTime.threadId));
                    }
                    exists = true;
                    break;
                }

                // A thread with no local row is requested with 0, 0, the same as in the
                // null-result branch.
                if (!exists) {
                    threadRequestObjects.add(new GetThreadInfoRequest.ThreadRequestObject(0, 0, threadIdWithTime.threadId));
                }
            }
        }
        // Every thread id yields exactly one entry in either branch, so both sizes are equal here
        // and are zero only when the thread list was empty.
        if (threadRequestObjects.size() == 0 || threadIds.size() == 0) {
            if (cursorInfo != null) {
                EventBus.getInstance().post(
                        "get_bar_thread_list_or_info_received",
                        new NetworkEvent(request, new Pair<>(threadIds,
                                cursorInfo.start)));
            } else {
                EventBus.getInstance().post(
                        "get_bar_thread_list_or_info_received",
                        new NetworkEvent(request, new Pair<>(threadIds, null)));
            }
            return;
        }
        // The cursor start, or null when there is no cursor, is passed as the request's last
        // argument, matching what the direct-post branch reports.
        if (cursorInfo == null) {
            new GetThreadInfoRequest(request, threadRequestObjects, threadIds, null).start();
        } else {
            new GetThreadInfoRequest(request, threadRequestObjects, threadIds, cursorInfo.start).start();
        }
    }

    public int getCommand() {
        return 36;
    }

}
