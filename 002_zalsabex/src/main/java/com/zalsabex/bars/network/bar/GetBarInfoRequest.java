/*
 * Builds a request for information about one or more bars, and first looks up each bar in the
 * local database so the server is told what is already cached. The id list is fixed at
 * construction. getNetworkPacket loads the stored rows and turns each id into an ObjectInfo. It
 * then adds the force-check flag and the request id before wrapping the bytes in a NetworkPacket,
 * and replies are routed by the get_bar_info_received event name.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetBarInfoRequest extends TCPBarNetworkRequest {
    private List<Integer> mBarIdList = null;
    /**
     * Sent as needfullcheck; only the constructor taking forceCheck sets it, so every other
     * constructor leaves it false.
     */
    private boolean mForceCheck = false;
    
    public GetBarInfoRequest(PasswordModel currentAccount, 
    							List<Integer> barIdList) {
    	super(currentAccount);
        mBarIdList = barIdList;
    }

    public GetBarInfoRequest(List<Integer> barIdList, EventHandler handler) {
        super(handler);
        this.mBarIdList = barIdList;
    }

    /**
     * Single-id form with no handler; Arrays.asList gives a fixed-size list holding just barId.
     */
    public GetBarInfoRequest(int barId) {
        this(Arrays.asList(new Integer[] {barId}), null);
    }
    
    public GetBarInfoRequest(int barId, boolean forceCheck, EventHandler handler) {
        this(Arrays.asList(new Integer[] {barId}), handler);
        
        mForceCheck = forceCheck;
    }

    public GetBarInfoRequest(int barId, EventHandler handler) {
        this(Arrays.asList(new Integer[] {barId}), handler);
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        final List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        List<DBBarInfo> localDbBarInofs = DatabaseManager.getInstance().getBarInfoDao().getMultiple(mBarIdList);
        if (mBarIdList != null && mBarIdList.size() > 0) {
            Log2.debug("barIds=" + mBarIdList.toString());
            for (final int barId : mBarIdList) {
                // get db time and statcode
                DBBarInfo barInfo = null;
                // Linear search of the loaded rows for this id; the first matching row wins, so n
                // ids against m rows cost up to n*m comparisons.
                for (DBBarInfo elem : localDbBarInofs) {
                	if (elem.getBarId() == barId) {
                		barInfo = elem;
                		break;
                	}
                }
                
                // An id with no row, or with a row that fails isValid, is sent with stattime and
                // updatetime 0. For ids [3, 8] where only 3 has a valid row, 3 goes out as its
                // stored ObjectInfo and 8 goes out as objid 8 with zero times.
                if (barInfo == null || !barInfo.isValid()) {
                    objs.add(new ObjectInfo$Builder().
                        objid((long)barId).
                        stattime(0).
                        updatetime(0).build());
                } else {
                    objs.add(barInfo.toObjectInfo());
                }
            } 
        }

        builder.needfullcheck(mForceCheck);
        builder.objs(objs);
        builder.requestid(getId().getValue());

        return new NetworkPacket(163, 2, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "get_bar_info_received";
    }

}
