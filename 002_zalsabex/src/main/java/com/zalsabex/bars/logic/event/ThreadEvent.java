/*
 * Network event that also carries a bar id and a thread id. Its result code is 0 and its data is
 * null.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.PasswordModel;

public class ThreadEvent extends NetworkEvent {
    public ThreadEvent(PasswordModel reqId, Integer barId, Long threadId) {
        super (reqId);
        this.barId = barId;
        this.threadId = threadId;
    }

    public Integer barId;
    public Long threadId;

}
