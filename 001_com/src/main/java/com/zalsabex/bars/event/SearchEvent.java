package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;

import java.util.List;

import okio.ByteString;

/**
 * The bars, threads or posts a search found, in the server's order.
 */
public class SearchEvent extends NetworkEvent {
    public List<ObjectId> resultIds;

    public SearchEvent(ByteString requestId, List<ObjectId> resultIds) {
        super(requestId, 0, resultIds);
        this.resultIds = resultIds;
    }
}
