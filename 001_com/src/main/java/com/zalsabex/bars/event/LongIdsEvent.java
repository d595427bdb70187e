package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

import java.util.List;

/**
 * A list of ids (threads or posts) the server returned.
 */
public class LongIdsEvent extends NetworkEvent {
    public List<Long> validIds;

    public LongIdsEvent(RequestId requestId, List<Long> validIds) {
        super(requestId);
        this.validIds = validIds;
    }
}
