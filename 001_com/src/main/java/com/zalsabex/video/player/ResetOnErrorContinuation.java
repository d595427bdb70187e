package com.zalsabex.video.player;

import android.arch.lifecycle.ab;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * When task.e() holds, logs the throwable from g() and posts false to liveData. Otherwise liveData
 * is left untouched.
 */
final class ResetOnErrorContinuation<TTaskResult, TContinuationResult> implements m {

    final ab liveData;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
            this.liveData.postValue(false);
        }

        return f_2.a;
    }

    ResetOnErrorContinuation(ab liveData) {
        super();
        this.liveData = liveData;
    }
}
