package com.zalsabex.video.player;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.b_2;
import d.d.b.h;
import d.h.u;

import java.util.Collection;
import java.util.List;

/**
 * Applies a fetched page to the user's state: the items, the items live data, the has-more flag
 * and the returned cursor.
 */
final class VideoListUpdateContinuation<TTaskResult, TContinuationResult>
        implements m<b_2<? extends List<? extends VideoCard>, ? extends String>, Object> {

    final BTShortVideoInfoModel model;

    final String userId;

    final String cursor;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        // With no result the existing items stay unchanged. A log entry is written only when e()
        // holds.
        if (task.f() != null) {
            PlayerViewModel state = this.model.getVideoState(this.userId);
            // An empty cursor means the first page, so the old items are replaced
            if (h.a((Object) this.cursor, (Object) "")) {
                state.getItems().clear();
            }

            state.getItems().addAll((Collection) ((b_2) task.f()).a());
            state.getItemsLiveData().setValue(state.getItems());
            // hasMore is the negation of u.a on the returned cursor. That same cursor is then
            // stored through setVid.
            boolean hasMore = !u.a((CharSequence) ((b_2) task.f()).b());
            state.getFollowingLiveData().setValue(hasMore);
            state.setVid((String) ((b_2) task.f()).b());
        } else if (task.e()) {
            Logger.error((Throwable) task.g());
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
