/*
 * Posts the batch's onFail when a user's large-avatar upload fails. It never increments the
 * counter, so that batch cannot reach total.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopScheduler;

final class BatchFailTask implements Runnable {
    final AvatarBatchLoadTask parent;

    BatchFailTask(AvatarBatchLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        LoopScheduler.getInstance().post(parent.onFail);
    }
}
