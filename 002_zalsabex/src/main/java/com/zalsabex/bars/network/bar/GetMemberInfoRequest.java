/*
 * Asks for member details of a set of users within a bar, passing the bar id both as superiorid in
 * the payload and to putContext under the request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetMemberInfoRequest extends TCPBarNetworkRequest {
    HashSet<Integer> userIds;
    int barId;

    public GetMemberInfoRequest(int barId, List<Integer> userIds,
        EventHandler handler) {
        super(handler);

        // Copying into a HashSet drops duplicate ids, so [5, 5, 7] yields two ObjectInfo entries.
        // The request follows the set's iteration order rather than the caller's order, and a null
        // list throws NullPointerException here.
        this.userIds = new HashSet<Integer>(userIds);
        this.barId = barId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        builder.superiorid((long)barId);

        List<ObjectInfo> memberIDObjs = new ArrayList<ObjectInfo>();
        for (int elem : userIds) {
            memberIDObjs.add(new ObjectInfo$Builder().objid((long)elem).build());
        }

        builder.objs(memberIDObjs);
        
        putContext(getId(), barId);
        builder.requestid(getId().getValue());

        return new NetworkPacket(163, 16,
                 builder.build().toByteArray());
    }

     @Override
     protected String getResponseEvent() {
         return "get_member_info_received";
     }
}
