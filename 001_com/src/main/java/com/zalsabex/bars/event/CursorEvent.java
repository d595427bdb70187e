package com.zalsabex.bars.event;

import com.veltenex.data.RequestId;

import java.util.List;

/**
 * A page of ids the server returned for a cursor.
 */
public class CursorEvent extends NetworkEvent {
    public List<Long> validIds;

    public CursorEvent(RequestId requestId, List<Long> validIds) {
        super(requestId);
        this.validIds = validIds;
    }
}
