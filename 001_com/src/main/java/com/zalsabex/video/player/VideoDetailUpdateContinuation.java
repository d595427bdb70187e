/*
 * Publishes a task's result as the title on the video's state, logging the error first if the task
 * faulted. The post happens on both paths, so a faulted task, which carries no result, posts null.
 * The title live data must be a MutableLiveData at runtime for the cast.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class VideoDetailUpdateContinuation<TTaskResult, TContinuationResult> implements Continuation {

    final BTShortVideoInfoModel model;

    final VideoItem videoDetail;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        ((MutableLiveData) this.model.getVideoState(this.videoDetail.getVid()).getTitleLiveData()).postValue(task.getResult());
        return Unit.INSTANCE;
    }

    VideoDetailUpdateContinuation(BTShortVideoInfoModel model, VideoItem videoDetail) {
        super();
        this.model = model;
        this.videoDetail = videoDetail;
    }
}
