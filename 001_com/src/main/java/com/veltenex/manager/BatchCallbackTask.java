/*
 * Failure step for a user's small-avatar upload in loadAll: it posts the runnable stored in
 * onDone, which loadAll supplies as its onFail, to LoopScheduler.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopScheduler;

final class BatchCallbackTask implements Runnable {
    final AvatarCache cache;
    final Runnable onDone;

    BatchCallbackTask(AvatarCache cache, Runnable onDone) {
        this.cache = cache;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        LoopScheduler.getInstance().post(onDone);
    }
}
