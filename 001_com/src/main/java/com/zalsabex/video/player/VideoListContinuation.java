/*
 * Applies the result of a my-videos fetch to MyVideosModel in one of two modes. With isRefresh
 * false, it rebuilds the main videos list (uploads, then cached videos, then the fetched page) and
 * posts the loading flag. With isRefresh true, it rebuilds only the separate myVideos list. An
 * empty tag marks the request that clears the main list first.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoUploadModelHolder;
import com.veltenex.log.Logger;

import java.util.ArrayList;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class VideoListContinuation<TTaskResult, TContinuationResult>
        implements Continuation<ArrayList<VideoItem>, Object> {
    final MyVideosModel model;
    final boolean isRefresh;
    final String tag;

    @Override
    public final Object then(Task<ArrayList<VideoItem>> task) {
        if (task.getResult() != null) {
            if (!isRefresh) {
                if ("".equals(tag)) {
                    model.clear();
                }
                model.prependVideos(VideoModels.getCachedVideos());
                MyVideosModel myVideosModel = model;
                ArrayList<VideoItem> result = task.getResult();
                myVideosModel.appendVideos(result);
                // Uploads from VideoUploadModelHolder are inserted at index 0 after the append, so
                // they end up ahead of the cached and fetched items.
                model.getVideos().addAll(0, VideoUploadModelHolder.getInstance().getVideos());
                model.getVideosLiveData().setValue(model.getVideos());
                model.getLoading().postValue(!model.getVideos().isEmpty());
            } else {
                // Refresh mode rebuilds myVideos as the cached videos followed by the fetched
                // ones. It leaves the main list and the loading flag untouched.
                model.getMyVideos().clear();
                for (VideoItem item : VideoModels.getCachedVideos()) {
                    model.getMyVideos().add(item);
                }
                ArrayList<VideoItem> result = task.getResult();
                for (VideoItem item : result) {
                    model.getMyVideos().add(item);
                }
                model.getMyVideosLiveData().setValue(model.getMyVideos());
            }
        } else {
            if (task.isFaulted()) {
                // A faulted fetch also removes its tag from the model's loadingVids.
                MyVideosModel.access$getLoadingVids$p(model).remove(tag);
                Logger.error(task.getError());
            }
            if (!isRefresh) {
                if ("".equals(tag)) {
                    model.clear();
                }
                // Here the flag is computed before uploads are added. With an empty list and two
                // uploads, it posts false while the published list holds two items.
                model.getLoading().postValue(!model.getVideos().isEmpty());
                model.getVideos().addAll(0, VideoUploadModelHolder.getInstance().getVideos());
                model.getVideosLiveData().setValue(model.getVideos());
            }
        }
        return Unit.INSTANCE;
    }

    VideoListContinuation(MyVideosModel model, boolean isRefresh, String tag) {
        this.model = model;
        this.isRefresh = isRefresh;
        this.tag = tag;
    }
}
