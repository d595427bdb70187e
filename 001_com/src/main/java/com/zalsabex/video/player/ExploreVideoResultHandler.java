/*
 * Applies a finished explore page to the model. resetLoading is called with false first, on
 * success and failure alike. A non-null Pair clears the model when the cursor was empty, appends
 * the items, stores the Pair's second value through setQuery, publishes the video list and sets
 * the refresh state true. A null result sets it false, logging the error if the task faulted.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;
import bolts.Continuation;
import bolts.Task;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class ExploreVideoResultHandler<TTaskResult, TContinuationResult> implements Continuation<Pair<? extends ArrayList<VideoItem>, ? extends String>, Object> {

    ExploreVideoResultHandler(ExploreVideoModel model, String cursor) {
        this.model = model;
        this.cursor = cursor;
    }

    final ExploreVideoModel model;
    final String cursor;

    @Override
    public final Object then(Task task) {

        ExploreVideoModel.resetLoading(model, false);
        if (task.getResult() != null) {
            if (Intrinsics.areEqual((Object) cursor, (Object) "")) {
                model.clear();
            }

            model.appendVideos((List) ((Pair) task.getResult()).getFirst());
            ExploreVideoModel.setQuery(model, (String) ((Pair) task.getResult()).getSecond());
            model.getVideosLiveData().setValue(model.getVideos());
            model.getRefreshState().setValue(true);
        } else {
            if (task.isFaulted()) {
                Logger.logException((Throwable) task.getError());
            }

            model.getRefreshState().setValue(false);
        }

        return Unit.INSTANCE;
    }
}
