/*
 * Reads the stored BBMyInfo on whatever thread runs it, puts it into the callback and posts that
 * callback to LoopScheduler; LocalPrefs.loadMyInfoAsync submits it to BackgroundExecutor.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.log.ResultTask;
import com.veltenex.loop.LoopScheduler;

final class LoadMyInfoTask implements Runnable {

    final ResultTask callback;

    LoadMyInfoTask(ResultTask callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null callback skips the read entirely.
        if (this.callback == null) {
            return;
        }
        BBMyInfo info = LocalPrefs.getMyInfo();
        this.callback.setValue(info);
        LoopScheduler.getInstance().post(this.callback);
    }

}
