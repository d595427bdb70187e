/*
 * Removes a finished task's VideoCard from the video's PlayerViewModel and keeps the comment count
 * in step. Only when the card was actually in the list are the items republished, the video's
 * comment count lowered by one, the new count published, and the updated video handed to the
 * explore, follow, my-videos and community models. A card already gone changes nothing, so the
 * count is not lowered twice. A faulted task is only logged.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;
import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class VideoDeleteHandler<TTaskResult, TContinuationResult> implements Continuation<VideoCard, Object> {

    VideoDeleteHandler(BTShortVideoInfoModel model, VideoItem video) {
        this.model = model;
        this.video = video;
    }

    final BTShortVideoInfoModel model;
    final VideoItem video;

    @Override
    public final Object then(Task task) {
        if (task.getResult() != null) {
            PlayerViewModel card = model.getVideoState(video.getVid());
            if (card.getItems().remove(task.getResult())) {
                card.getItemsLiveData().setValue(card.getItems());
                VideoItem item = video;
                item.setCommentCount(item.getCommentCount() - 1);
                card.getCountLiveData().setValue(video.getCommentCount());
                VideoModels.getExploreModel().updateVideo(video);
                VideoModels.getFollowModel().updateVideo(video);
                VideoModels.getMyVideosModel().updateVideo(video);
                VideoModels.getCommunityModel().updateVideo(video);
            }
        } else if (task.isFaulted()) {
            Logger.logException((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }
}
