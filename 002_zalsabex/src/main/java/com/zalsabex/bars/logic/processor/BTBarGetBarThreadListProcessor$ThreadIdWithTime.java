package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.protocol.cmd.ThreadInfo;

/**
 * A thread of a bar's thread list: its id and the update time the server lists it with, compared
 * with the stored copy's to decide what to ask for.
 */
class BTBarGetBarThreadListProcessor$ThreadIdWithTime {
    final long threadId;
    final int updateTime;

    BTBarGetBarThreadListProcessor$ThreadIdWithTime(long threadId, int updateTime) {
        this.threadId = threadId;
        this.updateTime = updateTime;
    }

    /**
     * A missing update time counts as 0.
     */
    static BTBarGetBarThreadListProcessor$ThreadIdWithTime generateWithThreadInfo(ThreadInfo info) {
        return new BTBarGetBarThreadListProcessor$ThreadIdWithTime(info.threadid, info.updatetime == null ? 0 : info.updatetime);
    }
}
