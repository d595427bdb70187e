/*
 * On a faulted task it logs the error and posts false to the live data it was built with. It does
 * nothing on success and returns Unit.INSTANCE, so a true value must come from elsewhere.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class SecondaryResetOnErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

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

    SecondaryResetOnErrorContinuation(MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }
}
