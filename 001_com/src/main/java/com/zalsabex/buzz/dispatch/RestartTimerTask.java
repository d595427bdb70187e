/*
 * Restarts the handler's countdown from its full length, cancelling any run in progress first, and
 * returns the started timer as the task result.
 */
package com.zalsabex.buzz.dispatch;

import java.util.concurrent.Callable;

final class RestartTimerTask<V> implements Callable<Object> {
    final VideoPushHandler owner;

    RestartTimerTask(VideoPushHandler videoPushHandler) {
        this.owner = videoPushHandler;
    }

    @Override
    public final Object call() {
        VideoPushHandler.getCountdownTimer(this.owner).cancel();
        return VideoPushHandler.getCountdownTimer(this.owner).start();
    }
}
