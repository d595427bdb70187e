/*
 * Posts false to the supplied live data and logs the error when the task faulted. A successful
 * task posts nothing. Returns Unit.INSTANCE, and the posting uses postValue, so it may run on any
 * thread.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TertiaryResetOnErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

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

    TertiaryResetOnErrorContinuation(MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }
}
