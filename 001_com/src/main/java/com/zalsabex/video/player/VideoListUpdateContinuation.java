/*
 * Merges a fetched page of cards into a user's state once the task finishes. A non-null Pair
 * appends its cards, replacing the old ones first when the stored cursor is empty, then
 * republishes the list, sets whether more pages exist and stores the returned cursor. A faulted
 * task only logs, and a null result without a fault does nothing. It uses setValue, so it must run
 * on the main thread.
 */
package com.zalsabex.video.player;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;

final class VideoListUpdateContinuation<TTaskResult, TContinuationResult>
        implements Continuation<Pair<? extends List<? extends VideoCard>, ? extends String>, Object> {

    final BTShortVideoInfoModel model;

    final String userId;

    final String cursor;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.getResult() != null) {
            PlayerViewModel state = this.model.getVideoState(this.userId);
            // An empty cursor means the first page, so the old items are replaced
            if (Intrinsics.areEqual((Object) this.cursor, (Object) "")) {
                // A null cursor is not equal to "", so it appends the way a later page does.
                state.getItems().clear();
            }

            state.getItems().addAll((Collection) ((Pair) task.getResult()).getFirst());
            state.getItemsLiveData().setValue(state.getItems());
            // hasMore is the negation of StringsKt.a on the returned cursor. That same cursor is then
            // stored through setVid.
            boolean hasMore = !StringsKt.isBlank((CharSequence) ((Pair) task.getResult()).getSecond());
            // For example, a returned cursor "c2" gives true, while "" or "  " gives false.
            state.getFollowingLiveData().setValue(hasMore);
            state.setVid((String) ((Pair) task.getResult()).getSecond());
        } else if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return null;
    }

    VideoListUpdateContinuation(BTShortVideoInfoModel model, String userId, String cursor) {
        super();
        this.model = model;
        this.userId = userId;
        this.cursor = cursor;
    }
}
