package com.zalsabex.video.player;

import android.arch.lifecycle.ab;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * Posts the task's result to the title live data even when e() holds. Observers then receive
 * whatever f() returns, possibly null.
 */
final class VideoDetailUpdateContinuation<TTaskResult, TContinuationResult> implements m {

    final BTShortVideoInfoModel model;

    final VideoItem videoDetail;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
        }

        ((ab) this.model.getVideoState(this.videoDetail.getVid()).getTitleLiveData()).postValue(task.f());
        return f_2.a;
    }

    VideoDetailUpdateContinuation(BTShortVideoInfoModel model, VideoItem videoDetail) {
        super();
        this.model = model;
        this.videoDetail = videoDetail;
    }
}
