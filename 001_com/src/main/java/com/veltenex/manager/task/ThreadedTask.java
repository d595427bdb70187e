/*
 * Base for queued tasks that run themselves according to threadType. BG goes to the background
 * executor, UI is posted to the loop scheduler, and ANY runs inline on the caller's thread before
 * dispatch returns.
 */
package com.veltenex.manager.task;

import com.veltenex.log.DelayedTask;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;

public abstract class ThreadedTask extends DelayedTask {

    private ThreadType threadType;

    private int timestamp;

    public final void dispatch() {
        // Whole Unix seconds, so 1700000123456 ms is stored as 1700000123.
        timestamp = (int) (System.currentTimeMillis() / 1000);
        switch (threadType) {
            case BG:
                BackgroundExecutor.getInstance().execute(this);
                break;
            case UI:
                LoopScheduler.getInstance().post(this);
                break;
            case ANY:
                run();
                break;
            default:
                break;
        }
    }

}
