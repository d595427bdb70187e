/*
 * Parses a thread-info response, saves the returned threads into the local thread table and
 * announces the result on the event bus. On a non-zero error code it takes the request's saved
 * context and, if that context is a Long thread id, loads the stored thread. Only error 16 is
 * acted on: it marks that thread's bar deleted, posts the error and then falls through into the
 * thread handling instead of returning. Any other error ends processing. On success with threads,
 * stored rows are fetched in one batch, updated from the response and written back together, and
 * the request's extra info supplies the originating id list and cursor for the success event.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.io.IOException;

public class BTBarGetThreadInfoProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseThreadInfo ack = ProtoCodec.wire.parseFrom(data, offset, size, ResponseThreadInfo.class);
        // The request id is wrapped once here so that the error branch and the success branch use
        // the same key for the context lookup and for the posted events.
        PasswordModel requestID = new PasswordModel(ack.requestid);
        // A missing error field counts as success, the same as zero.
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);

            DBBarThreadInfo dbBarThreadInfo = null;
            // Only a Long context is used; with any other context, or none, dbBarThreadInfo stays
            // null and case 16 below skips the bar update.
            Object extra = TCPBarNetworkRequest.removeContext(requestID);
            if (extra != null && (extra instanceof Long)) {
                long threadId = (Long) extra;
                BarThreadDao barThreadDao = DatabaseManager.getInstance()
                                                           .getBarThreadDao();
                dbBarThreadInfo = barThreadDao.get(threadId);
            }
            switch (ack.error) {

            /*
             * Mark the thread's bar as deleted, then go on with the threads
             */
                case 16: {
                    if (dbBarThreadInfo != null) {
                        int barId = dbBarThreadInfo.getBarId();
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if (barInfo != null) {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }
                    }
                    // The error event is posted even when no thread or bar was found, so listeners
                    // hear of the failure either way; the break then leads into the thread
                    // handling below rather than returning.
                    EventBus.getInstance().post("get_bar_thread_list_or_info_received", new NetworkEvent(requestID, ack.error.intValue(), null));
                }
                break;

                // Every error other than 16 stops here without posting any event.
                default:
                    return;
            }
        }

        // A response with a null or empty thread list posts no success event.
        if (ack.threads != null && ack.threads.size() > 0) {
            BarThreadDao barThreadDao = DatabaseManager.getInstance().getBarThreadDao();
            List<Long> threadsList = new ArrayList<Long>(ack.threads.size());
            for (ThreadInfo threadInfo : ack.threads) {
                threadsList.add(threadInfo.threadid);
            }
            // One batched lookup by id; a null result is replaced by an empty map, so every thread
            // in the response is then treated as new.
            HashMap<Long, DBBarThreadInfo> stored = barThreadDao.get(threadsList);
            if (stored == null) {
                stored = new HashMap<Long, DBBarThreadInfo>();
            }
            List<DBBarThreadInfo> toSave = new ArrayList<DBBarThreadInfo>(ack.threads.size
                    ());
            for (ThreadInfo threadInfo : ack.threads) {
                // Ids already stored are updated on their loaded row, and absent ids get a fresh
                // row keyed by thread id; for example, with ids 5 and 9 returned and only 5
                // stored, 5 is updated, 9 is created, and both go into one createOrUpdateThreads
                // call.
                DBBarThreadInfo dbThreadInfo = stored.get(threadInfo.threadid);
                if (dbThreadInfo == null) {
                    dbThreadInfo = new DBBarThreadInfo(threadInfo.threadid.longValue());
                }
                dbThreadInfo.update(threadInfo);
                toSave.add(dbThreadInfo);
            }

            DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(toSave);

            Object extra = TCPBarNetworkRequest.removeContext(requestID);
            // These defaults apply when the context is missing or of another type: an empty id
            // list and a null cursor start.
            List<Long> originThreadIdList = new ArrayList<Long>();
            Integer cursorStart = null;
            if (extra != null && (extra instanceof GetThreadInfoRequest.GetThreadInfoRequestExtraInfo)) {
                GetThreadInfoRequest.GetThreadInfoRequestExtraInfo extraInfo = (GetThreadInfoRequest.GetThreadInfoRequestExtraInfo) extra;
                originThreadIdList = extraInfo.getOriginThreadIdList();
                cursorStart = extraInfo.getCursorStart();
            }
                /*
                 * Success!
                 */
            EventBus.getInstance().post("get_bar_thread_list_or_info_received", new NetworkEvent
                                                                                    (requestID, new Pair<List<Long>, Integer>(originThreadIdList, cursorStart)));
        }
    }

    public int getCommand() {
        return 35;
    }

}
