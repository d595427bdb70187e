/*
 * Asks for info on a set of bars under command 2. For each requested id it sends either the stored
 * DBBarInfo converted to ObjectInfo, or a bare entry with zero times when no valid row exists.
 * needfullcheck carries the force flag, which is false unless the int-and-boolean constructor set
 * it. The database lookup happens inside getMessage, so entries reflect the stored data at build
 * time.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.data.RequestId;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 根据id list获取部分或者全部的bar列表
 *
 */
public class GetBarInfoRequest extends TCPBarRequest {
    /**
     * Holds the caller's collection itself, not a copy, so changes the caller makes before
     * getMessage runs affect which ids are sent.
     */
    private Collection<Integer> mBarIdList = null;
    private boolean mForceCheck = false;

    /**
     * Takes the RequestId from the caller and hands it to the superclass; the other constructors
     * use the no-argument superclass constructor.
     */
    public GetBarInfoRequest(RequestId requestId, List<Integer> idList) {
        super(requestId);
        mBarIdList = idList;
    }

    public GetBarInfoRequest(Collection<Integer> idList) {
        mBarIdList = idList;
    }

    /**
     * The int parameter is one bar id, wrapped by Arrays.asList into a one-element list; force
     * sets needfullcheck.
     */
    public GetBarInfoRequest(int idList, boolean force) {
        this(Arrays.asList(idList));
        mForceCheck = force;
    }

    public GetBarInfoRequest(int idList) {
        this(Arrays.asList(idList));
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        List<ObjectInfo> objectInfoList = new ArrayList<>();
        // Loads the stored rows for all ids in one query. The loop below then matches them by
        // linear search, so n ids against m rows costs up to n times m comparisons.
        List<DBBarInfo> barList = DatabaseManager.getInstance().getBarInfoDao().getMultiple(mBarIdList);
        if (mBarIdList != null && mBarIdList.size() > 0) {
            Iterator<Integer> idIterator = mBarIdList.iterator();

            while (idIterator.hasNext()) {
                int id = idIterator.next();
                DBBarInfo barInfo = null;
                // Takes the first stored bar whose id equals the requested id; duplicate ids in
                // the request each produce their own entry.
                for (DBBarInfo bar : barList) {
                    if (bar.getBarId() == id) {
                        barInfo = bar;
                        break;
                    }
                }
                // A row that exists but fails isValid is treated like a missing one. For id 42
                // with no valid row, the entry is objid 42, stattime 0, updatetime 0.
                if (barInfo != null && barInfo.isValid()) {
                    objectInfoList.add(barInfo.toObjectInfo());
                } else {
                    ObjectInfo$Builder objectInfoBuilder = new ObjectInfo$Builder();
                    objectInfoBuilder.objid((long) id)
                            .stattime(0)
                            .updatetime(0);
                    objectInfoList.add(objectInfoBuilder.build());
                }

            }
        }
        // Set after the loop on every message; false unless forced.
        builder.needfullcheck(mForceCheck);
        builder.objs(objectInfoList);

        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 2;
    }

    @Override
    protected int getResponseCommand() {
        return 2;
    }
}
