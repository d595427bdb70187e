/*
 * Shared Bolts continuation: when the previous task failed, it logs the error and shows the
 * busy-try-again toast. A successful task or a null task passes through silently, and the result
 * is always null.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.StringIds;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

final class ShareErrorContinuation<TTaskResult, TContinuationResult> implements Continuation<Object, Object> {
    public static final ShareErrorContinuation INSTANCE = new ShareErrorContinuation();

    @Override
    public final Object then(Task<Object> task) {
        if ((task != null ? task.getError() : null) != null) {
            Logger.e((Throwable) task.getError());
            ToastManager.showToastRes(StringIds.label_busy_try_again);
        }

        return null;
    }

}
