/*
 * Counts one finished user on the batch's shared counter. Because incrementAndGet is atomic, only
 * the completion that raises the count to total (for example, the third of three) posts onDone.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopScheduler;

final class BatchCompleteTask implements Runnable {
    final AvatarBatchLoadTask parent;

    BatchCompleteTask(AvatarBatchLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (parent.total == parent.pendingCount.incrementAndGet()) {
            LoopScheduler.getInstance().post(parent.onDone);
        }
    }
}
