/*
 * Applies a fetched hash-tag video page to HashTagVideoModel. With a result, it optionally clears
 * the model, puts the cached videos first, appends the fetched ones, publishes the list and sets
 * the loading state to true. A null result, including one from a faulted task, only sets the
 * loading state to false.
 */
package com.zalsabex.video.player;

import java.util.ArrayList;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class HashTagVideosContinuation<TTaskResult, TContinuationResult>
        implements Continuation<ArrayList<VideoItem>, Object> {
    final HashTagVideoModel model;
    final boolean clearExisting;

    @Override
    public final Object then(Task<ArrayList<VideoItem>> task) {
        if (task.getResult() != null) {
            if (clearExisting) {
                model.clear();
            }
            model.prependVideos(VideoModels.getCachedVideos());
            HashTagVideoModel hashTagVideoModel = model;
            ArrayList<VideoItem> result = task.getResult();
            hashTagVideoModel.appendVideos(result);
            // setValue must be called on the main thread, so this continuation has to run there.
            model.getVideosLiveData().setValue(model.getVideos());
            model.getLoadingState().setValue(true);
        } else {
            model.getLoadingState().setValue(false);
        }
        return Unit.INSTANCE;
    }

    HashTagVideosContinuation(HashTagVideoModel model, boolean clearExisting) {
        this.model = model;
        this.clearExisting = clearExisting;
    }
}
