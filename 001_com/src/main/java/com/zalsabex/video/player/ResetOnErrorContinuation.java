/*
 * Reports a failed task as false on the supplied live data and logs its error. A successful task
 * leaves the live data untouched, so the success value has to be posted elsewhere, such as by the
 * callable itself. Returns Unit.INSTANCE.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ResetOnErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

    final MutableLiveData liveData;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
            this.liveData.postValue(false);
        }

        return Unit.INSTANCE;
    }

    ResetOnErrorContinuation(MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }
}
