/*
 * Inserts a newly created card at the top of a video's item list when its task returns one. It
 * then raises the video's commentCount by one, republishes the list, count and video to the state
 * and the four VideoModels models, and sets true. A null result sets false and logs only if the
 * task faulted. It uses setValue, so it must run on the main thread.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class PrependVideoContinuation<TTaskResult, TContinuationResult> implements Continuation<VideoCard, Object> {

    final BTShortVideoInfoModel model;

    final VideoItem videoDetail;

    final MutableLiveData liveData;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.getResult() != null) {
            // The item list must be an ArrayList at runtime for the cast below, and index 0 puts
            // the newest card first.
            PlayerViewModel state = this.model.getVideoState(this.videoDetail.getVid());
            ((ArrayList) state.getItems()).add(0, task.getResult());
            state.getItemsLiveData().setValue(state.getItems());
            VideoItem item = this.videoDetail;
            item.setCommentCount(item.getCommentCount() + 1);
            state.getCountLiveData().setValue(this.videoDetail.getCommentCount());
            VideoModels.getExploreModel().updateVideo(this.videoDetail);
            VideoModels.getFollowModel().updateVideo(this.videoDetail);
            VideoModels.getMyVideosModel().updateVideo(this.videoDetail);
            VideoModels.getCommunityModel().updateVideo(this.videoDetail);
            this.liveData.setValue(true);
        } else {
            this.liveData.setValue(false);
            if (task.isFaulted()) {
                Logger.error((Throwable) task.getError());
            }
        }

        return null;
    }

    PrependVideoContinuation(BTShortVideoInfoModel model, VideoItem videoDetail, MutableLiveData liveData) {
        super();
        this.model = model;
        this.videoDetail = videoDetail;
        this.liveData = liveData;
    }
}
