/*
 * Handles a recommendation response: it stores the list version, replaces the stored recommended
 * bars and recommended threads, and starts requests for the bar info and for any recommended
 * threads not yet held locally before posting the bar list. The bar part runs before the thread
 * part. Each part that is empty is skipped, which leaves the previously stored rows of that kind
 * in place.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.orm.dao.BarRecommendedDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Log2;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarRecommendListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseRecommended ack = ProtoCodec.wire.parseFrom(data, offset, size, ResponseRecommended.class);
        if (ack.error == null || ack.error == 0) {
            /**
             * No error, save and continue logic
             */
        } else {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            return;
        }

        // The version is stored even when the response carries no info.
        Integer version = ack.version;
        if (version != null) {
            LocalStorage.getInstance().setRecommendListVersion(version);
        }

        // No info means no event is posted.
        if (ack.info == null) {
            return;
        }

        processBar(ack, ack.info.barlist.ids);

        processThread(ack, ack.info.threadlist.ids);

        // The event carries only the bar list and is posted after both follow-up requests have
        // been started.
        EventBus.getInstance().post("get_recommended_list_received", new NetworkEvent
                                                                                       (ack.requestid, ack.info
                                                                                               .barlist));
    }

    /**
     * Saves each bar id with its rank into a cleared table, then requests info for all of them
     * under the same request id; for example, entries (id 7, rank 1) and (id 3, rank 2) leave
     * exactly those two rows and request bars 7 and 3.
     */
    private static void processBar(ResponseRecommended ack, List<OrderedObjInfo> lists) {
        if (lists == null || lists.size() == 0) {
            return;
        }
        List<DBBarRecommended> toSave = new ArrayList<DBBarRecommended>();
        List<Integer> ids = new ArrayList<Integer>();
        for (OrderedObjInfo orderedObjInfo : lists) {
            toSave.add(new DBBarRecommended(orderedObjInfo.objid.intValue(), orderedObjInfo.rank.intValue()));
            ids.add(orderedObjInfo.objid.intValue());
        }
        BarRecommendedDao barRecommendedDao = DatabaseManager.getInstance().getBarRecommendedDao();
        // deleteAll runs before the save so the stored list matches this response exactly.
        barRecommendedDao.deleteAll();
        barRecommendedDao.createOrUpdateBarMembers(toSave);

        new GetBarInfoRequest(new PasswordModel(ack.requestid), ids).start();
    }

    /**
     * Replaces the stored recommended threads, each keyed by thread id with its superior id, then
     * asks the server only for threads missing from the local thread table.
     */
    private static void processThread(ResponseRecommended ack, List<OrderedObjInfo> lists) {
        if (lists == null || lists.size() == 0) {
            return;
        }
        BarThreadRecommendedDao barThreadRecommendedDao = DatabaseManager.getInstance().getBarThreadRecommendedDao();

        List<DBBarThreadRecommended> toSave = new ArrayList<DBBarThreadRecommended>();
        List<DBBarThreadInfo> threadInfoList;
        List<Long> threadIds = new ArrayList<Long>();
        for (OrderedObjInfo orderedObjInfo : lists) {
            toSave.add(new DBBarThreadRecommended(orderedObjInfo.objid.longValue(), orderedObjInfo.superiorid
                    .intValue()));
            threadIds.add(orderedObjInfo.objid);
        }
        barThreadRecommendedDao.deleteAll();
        barThreadRecommendedDao.createOrUpdateBarMembers(toSave);

        threadInfoList = DatabaseManager.getInstance().getBarThreadDao().getThreadList(threadIds);

        // request only the threads that are not stored locally yet
        List<GetThreadInfoRequest.ThreadRequestObject> requestInfo =
                new ArrayList<GetThreadInfoRequest.ThreadRequestObject>();
        // For each id, a linear scan of the loaded rows; with ids 10 and 11 and only 10 stored,
        // only 11 is requested.
        for (long threadId : threadIds) {
            boolean found = false;
            for (DBBarThreadInfo dbBarThreadInfo : threadInfoList) {
                if (dbBarThreadInfo.getThreadId() == threadId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Both time values are 0 for a thread with no local copy.
                requestInfo.add(new GetThreadInfoRequest.ThreadRequestObject(0, 0, threadId));
            }
        }
        if (requestInfo.size() > 0) {
            new GetThreadInfoRequest(new PasswordModel(ack.requestid), requestInfo).start();
        }


    }

    public int getCommand() {
        return 3;
    }
}
