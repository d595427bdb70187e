package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.data.RequestId;

/**
 * Posted when the info of the requested bars has been stored.
 */
public class BarInfoEvent extends NetworkEvent {

    public BarInfoEvent(RequestId requestId) {
        super(requestId);
    }
}
