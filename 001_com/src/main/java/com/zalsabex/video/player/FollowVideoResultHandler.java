/*
 * Publishes the follow model's videos after a load. A faulted task is logged and its videoId
 * dropped from the requested ids so it can be asked for again. Either way the current list is
 * posted and the refresh state is set to whether the list is non-empty.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;
import bolts.Continuation;
import bolts.Task;

final class FollowVideoResultHandler<TTaskResult, TContinuationResult> implements Continuation<Object, Object> {

    FollowVideoResultHandler(FollowVideoModel model, String videoId) {
        this.model = model;
        this.videoId = videoId;
    }

    final FollowVideoModel model;
    final String videoId;

    @Override
    public final Object then(Task task) {

        if (task.isFaulted()) {
            Logger.logException((Throwable) task.getError());
            FollowVideoModel.getRequestedIds(model).remove(videoId);
        }

        Logger.logInfo("video upload setData post " + model.getVideos());
        model.getVideosLiveData().postValue(model.getVideos());
        model.getRefreshState().setValue(!model.getVideos().isEmpty());
        return null;
    }
}
