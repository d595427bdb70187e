package com.zalsabex.video.player;

import android.arch.lifecycle.ab;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * If e() holds, the throwable from g() is logged and false is posted to liveData. Otherwise
 * nothing is posted.
 */
final class TertiaryResetOnErrorContinuation<TTaskResult, TContinuationResult> implements m {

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

    TertiaryResetOnErrorContinuation(ab liveData) {
        super();
        this.liveData = liveData;
    }
}
