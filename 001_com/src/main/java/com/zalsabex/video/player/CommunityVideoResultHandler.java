/*
 * Applies a finished community page to the model. A non-null Pair means success: a cursor of "0"
 * clears the model first so a fresh load replaces the list, then the items are appended, the
 * Pair's second value becomes the cursor, the video list is published and the refresh state is set
 * true. Otherwise the refresh state is set false, and only a faulted task also drops the cursor
 * from the requested ids, letting that page be requested again.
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

final class CommunityVideoResultHandler<TTaskResult, TContinuationResult> implements Continuation<Pair<? extends ArrayList<VideoItem>, ? extends String>, Object> {

    CommunityVideoResultHandler(CommunityVideoModel model, String cursor) {
        this.model = model;
        this.cursor = cursor;
    }

    final CommunityVideoModel model;
    final String cursor;

    @Override
    public final Object then(Task task) {

        if (task.getResult() != null) {
            if (Intrinsics.areEqual((Object) cursor, (Object) "0")) {
                model.clear();
            }

            model.appendVideos((List) ((Pair) task.getResult()).getFirst());
            model.setCursor((String) ((Pair) task.getResult()).getSecond());
            model.getVideosLiveData().setValue(model.getVideos());
            model.getRefreshState().setValue(true);
        } else {
            if (task.isFaulted()) {
                CommunityVideoModel.getRequestedIds(model).remove(cursor);
                Logger.logException((Throwable) task.getError());
            }

            model.getRefreshState().setValue(false);
        }

        return Unit.INSTANCE;
    }
}
