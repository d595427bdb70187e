/*
 * Syncs the local bar table with a bar info response. Bar ids are collected first so the existing
 * rows come back from one getMultipleMap call. Each bar is then sorted: status 1 queues its id for
 * deletion, a bar with a stat or update time is merged into its existing or new row, and any other
 * bar is only logged. Rows are written in one batch and deletions run in another, then a
 * NetworkEvent with the saved rows is posted under "get_bar_info_received".
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.io.IOException;

public class BTBarGetBarInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] payload, int offset, int length) throws IOException {
        ResponseBarInfo responseBarInfo = ProtoCodec.parser.parseFrom(payload, offset, length, ResponseBarInfo.class);

        PasswordModel request = new PasswordModel(responseBarInfo.requestid);

        if (responseBarInfo.error != null && responseBarInfo.error != 0) {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(responseBarInfo.error)
                + ", code=" + responseBarInfo.error,
                new Object[0]);

            return;
        }
        // A null bar list stops processing before any database work, and no event is posted.
        if (responseBarInfo.bars == null) {
            Log2.error("bars is null", new Object[0]);
            return;
        }

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        List<DBBarInfo> barInfos = new ArrayList<DBBarInfo>();
        List<Integer> needRemoveBarIds = new ArrayList<Integer>();

        List<Integer> keys = new ArrayList<Integer>();
        for (BarInfo barInfo : responseBarInfo.bars) {
            keys.add(barInfo.barid);
        }
        // A single batched read replaces a lookup per bar; the second loop resolves rows from this
        // map.
        Map<Integer, DBBarInfo> barInfosMap = barInfoDao.getMultipleMap(keys);

        for (BarInfo barInfo : responseBarInfo.bars) {
            // Status is checked before the times, so status 1 leads to deletion even when times
            // are present.
            if (barInfo.status != null && barInfo.status == 1) {
                needRemoveBarIds.add(barInfo.barid);
            } else if (barInfo.stattime != null || barInfo.updatetime != null) {
                DBBarInfo dbBarInfo = barInfosMap.get(barInfo.barid);
                // A bar not yet stored gets a new row with its id set before init fills in the
                // rest.
                if (dbBarInfo == null) {
                    dbBarInfo = new DBBarInfo();
                    dbBarInfo.setBarId(barInfo.barid);
                }

                dbBarInfo.init(barInfo);

                barInfos.add(dbBarInfo);
            } else {
                // Reached when the status is not 1 and both times are null; the bar is neither
                // saved nor deleted.
                Log2.error("Can't find bar with id=" + barInfo.barid, new Object[0]);
            }
        }

        // Saves run before deletions; the branches are exclusive, so a bar id lands in at most one
        // list.
        barInfoDao.createOrUpdateBarInfos(barInfos);
        barInfoDao.deleteMultiple(needRemoveBarIds);

        // The event carries only the saved rows, not the ids that were deleted.
        EventBus.getInstance().post(
                "get_bar_info_received",
                new NetworkEvent(request, barInfos));
    }

    public int getCommand() {
        return 2;
    }
}
