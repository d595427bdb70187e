/*
 * Applies the outcome of a like or unlike request to a video once its task finishes. A faulted
 * task logs the error and posts false. A result of exactly true flips isLiked, adjusts
 * totalDuration, republishes both on the video's state, sets true on the supplied live data and
 * pushes the item to the four VideoModels models. Any other result, false or null included,
 * changes nothing.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;

final class LikeToggleContinuation<TTaskResult, TContinuationResult> implements Continuation<Boolean, Object> {

    final BTShortVideoInfoModel model;

    final MutableLiveData liveData;

    final VideoItem videoDetail;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
            this.liveData.postValue(false);
        } else if (Intrinsics.areEqual((Boolean) task.getResult(), Boolean.valueOf(true))) {
            // The flag is flipped first and the count follows the new value. Liked false with 5
            // becomes liked true with 6. Liked true with 0 becomes false and stays 0, since the
            // decrement needs a value above zero.
            this.videoDetail.setLiked(!this.videoDetail.isLiked());
            if (this.videoDetail.isLiked()) {
                VideoItem item = this.videoDetail;
                item.setTotalDuration(item.getTotalDuration() + 1);
            } else if (this.videoDetail.getTotalDuration() > 0) {
                VideoItem item = this.videoDetail;
                item.setTotalDuration(item.getTotalDuration() - 1);
            }

            this.model.getVideoState(this.videoDetail.getVid()).getIndexLiveData().setValue(this.videoDetail.getTotalDuration());
            this.model.getVideoState(this.videoDetail.getVid()).getLoadingLiveData().setValue(this.videoDetail.isLiked());
            this.liveData.setValue(true);
            VideoModels.getExploreModel().updateVideo(this.videoDetail);
            VideoModels.getFollowModel().updateVideo(this.videoDetail);
            VideoModels.getMyVideosModel().updateVideo(this.videoDetail);
            VideoModels.getCommunityModel().updateVideo(this.videoDetail);
        }

        return null;
    }

    LikeToggleContinuation(BTShortVideoInfoModel model, MutableLiveData liveData, VideoItem videoDetail) {
        super();
        this.model = model;
        this.liveData = liveData;
        this.videoDetail = videoDetail;
    }
}
