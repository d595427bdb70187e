/*
 * Requests bar info under command 5 by sending one ObjectInfo per bar inside a RequestObjectInfo
 * message. The constructor fills only the id list, so each entry is an objid with stattime and
 * updatetime set to 0. mBarInfoList is left null, so the DBBarInfo path adds nothing.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetBarAuditInfoRequest extends TCPBarRequest {
    /**
     * Stays null after the only constructor, so the first loop in getMessage is skipped.
     */
    private List<DBBarInfo> mBarInfoList = null;
    private List<Integer> mBarIdList = null;

    public GetBarAuditInfoRequest(int barId) {
        mBarInfoList = null;
        mBarIdList = new ArrayList<>();
        mBarIdList.add(barId);
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        // When both lists hold entries, the DBBarInfo entries come first and the bare id entries
        // follow.
        List<ObjectInfo> objectInfoList = new ArrayList<>();
        if (mBarInfoList != null && mBarInfoList.size() > 0) {
            for (DBBarInfo barInfo : mBarInfoList) {
                objectInfoList.add(barInfo.toObjectInfo());
            }
        }
        // Each id yields an entry with zero times; for barId 7 that is objid 7, stattime 0,
        // updatetime 0.
        if (mBarIdList != null && mBarIdList.size() > 0) {
            for (int id : mBarIdList) {
                ObjectInfo$Builder objectInfoBuilder = new ObjectInfo$Builder();
                objectInfoBuilder.objid((long) id)
                        .stattime(0)
                        .updatetime(0);
                objectInfoList.add(objectInfoBuilder.build());
            }
        }
        builder.objs(objectInfoList);

        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 5;
    }

    @Override
    protected int getResponseCommand() {
        return 5;
    }
}
