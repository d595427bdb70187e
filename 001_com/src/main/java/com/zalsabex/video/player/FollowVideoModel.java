/*
 * Pages the video feed of followed users. refresh starts with empty bounds, and loadMore passes
 * the id of the last loaded video as the max id. Each max id is requested at most once until
 * refresh clears requestedIds. The loader runs on the model's executor, and its result is handled
 * on the UI thread.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FollowVideoModel
extends VideoListViewModel {

    public static final HashSet getRequestedIds(FollowVideoModel model) {
        return model.requestedIds;
    }

    public final void  refresh() {
        this.requestedIds.clear();
        this.loadPage("", "");
    }

    public final MutableLiveData<Boolean> getRefreshState() {
        return this.refreshState;
    }

    public final MutableLiveData<Boolean> getLoadMoreState() {
        return this.loadMoreState;
    }

    public final void setCursor( String cursor) {
        this.cursor = cursor;
    }

    public final String getCursor() {
        return cursor;
    }




    // Continues after the id of the last loaded video
    public final void  loadMore() {
        VideoItem lastVideo = (VideoItem) kotlin.collections.CollectionsKt.lastOrNull((List)this.getVideos());
        String lastVid;
        // With no videos loaded, or a last video that has no id, nothing is requested.
        if (lastVideo != null) {
            lastVid = lastVideo.getVid();
        } else {
            lastVid = null;
        }

        if (lastVid != null) {
            this.loadPage("", lastVid);
        }

    }


    private final void loadPage( String minId,  String maxId) {
        // Only maxId is checked for duplicates. refresh's empty maxId is recorded too, so a second
        // refresh can load again only because refresh clears the set first.
        if (!this.requestedIds.contains(maxId)) {
            this.requestedIds.add(maxId);
            Task.call((Callable)(new FollowVideoLoader(this, maxId, minId)), (Executor)this.getExecutor()).continueWith((Continuation)(new FollowVideoResultHandler(this, maxId)), Task.UI_THREAD_EXECUTOR);
        }
    }

    private final HashSet<String> requestedIds = new HashSet<>();
    private MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadMoreState = new MutableLiveData<>();
    private String cursor = "";
}
