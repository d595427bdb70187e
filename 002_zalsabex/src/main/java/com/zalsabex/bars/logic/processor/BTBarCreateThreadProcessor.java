/*
 * Handles the acknowledgement for a thread-creation request. After settling the error code it acks
 * the sending queue, then looks up the pending sending record; with none, a ThreadEvent with null
 * ids is posted. Otherwise the record is deleted, the bar id is read from its extra info string,
 * the stored CreatePost and its embedded ThreadExtraInfo are parsed, and a new local thread row is
 * saved. The bar is then marked active, a GetThreadInfoRequest is started for the new thread, and
 * a ThreadEvent with bar and thread ids is posted under "create_thread_received".
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.bar.CreateThreadRequest$CreateThreadRequestExtraInfo;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarCreateThreadProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.parser.parseFrom(payload, offset, length, CommonAck.class);

        PasswordModel request = new PasswordModel(ack.requestid);
        if (ack.error != null && ack.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error,
                    new Object[0]);

            // Only code 16 acks the queue with the error and drops the pending record before
            // returning; code 17 and every other nonzero code except 2 return with nothing
            // changed.
            switch (ack.error) {
            case 2:
                // Code 2 is handled like success.
                break;
            case 16:
                    BTBarThreadSendingQueue.getInstance().ack(request.getId(), ack.error.intValue());

                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(request.getId());
                    // Fall through.

            default:
                return;
            }
        }

        final long threadId = ack.objid.longValue();
        // Unlike post creation, the queue is acked here before the pending record is read, so it
        // stays acked even if parsing below throws.
        BTBarThreadSendingQueue.getInstance().ack(request.getId());

        BarSendingInfoDao barSendingInfoDao = DatabaseManager.getInstance().getBarSendingInfoDao();
        DBBarSendingInfo dbBarSendingInfo = barSendingInfoDao.get(request.getId());
        if (dbBarSendingInfo == null) {
            EventBus.getInstance().post(
                "create_thread_received",
                new ThreadEvent(request, null, null)
            );
            return;
        }
        final byte[] data = dbBarSendingInfo.getData();
        final String extraInfo = dbBarSendingInfo.getExtraInfo();
        // The pending record is removed before parsing, so an IOException from parseFrom
        // propagates out of processLogic with the record already gone.
        barSendingInfoDao.delete(request.getId());

        // The bar id is not part of the ack; it is recovered from the extra info string stored
        // with the pending record.
        CreateThreadRequest$CreateThreadRequestExtraInfo createThreadExtraInfo = new CreateThreadRequest$CreateThreadRequestExtraInfo(extraInfo);
        final int barId = createThreadExtraInfo.getBarId();

        CreatePost createPost = ProtoCodec.parser.parseFrom(data, CreatePost.class);
        // threadprotoinfo holds a second encoded message, which is decoded separately into
        // ThreadExtraInfo.
        ThreadExtraInfo threadInfo = ProtoCodec.parser.parseFrom(createPost.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);

        DBBarThreadInfo dbBarThreadInfo = new DBBarThreadInfo(barId, threadId, threadInfo);
        DatabaseManager.getInstance().getBarThreadDao().save(dbBarThreadInfo);

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        DBBarInfo barInfo = barInfoDao.get(barId);
        // A missing bar row is skipped without logging; the thread row has already been saved.
        if (barInfo != null) {
            barInfo.setActiveTime(TimeUtil.now());
            barInfoDao.save(barInfo);
        }

        // The follow-up fetch gets a request model of its own, built without the original request
        // id.
        PasswordModel newRequest = new PasswordModel();

        List<GetThreadInfoRequest.ThreadRequestObject> requestObjects = new ArrayList<GetThreadInfoRequest.ThreadRequestObject>(1);
        // Uses the same 0, 0 time pair that the thread list processor sends for a thread that has
        // no local row.
        requestObjects.add(new GetThreadInfoRequest.ThreadRequestObject(0, 0, threadId));
        new GetThreadInfoRequest(newRequest, requestObjects).start();

        EventBus.getInstance().post(
                "create_thread_received",
                new ThreadEvent(request, barId, threadId));
        
    }

    public int getCommand() {
        return 32;
    }
}
