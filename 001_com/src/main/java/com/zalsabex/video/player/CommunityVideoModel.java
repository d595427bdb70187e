/*
 * Pages community videos by cursor. refresh restarts from cursor "0" and loadMore continues from
 * the stored cursor. Each load runs in the background, and its result is handled on the UI thread.
 * Both do nothing until setPage has been called once, which marks the model as loaded.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import java.util.HashSet;
import java.util.concurrent.Callable;

public final class CommunityVideoModel
extends VideoListViewModel {
    public CommunityVideoModel() {
    }

    public static final int getPage(CommunityVideoModel model) {
        return model.page;
    }

    public static final HashSet getRequestedIds(CommunityVideoModel model) {
        return model.requestedIds;
    }

    public final MutableLiveData<Boolean> getRefreshState() {
        return this.refreshState;
    }

    public final String getCursor() {
        return this.cursor;
    }

    public final void setCursor( String cursor) {

        this.cursor = cursor;
    }

    public final void setPage( int page) {
        this.page = page;
        hasLoaded = true;
    }

    public final MutableLiveData<Boolean> getLoadMoreState() {
        return this.loadMoreState;
    }

    public final void  refresh() {
        if (this.hasLoaded) {
            // Clearing requestedIds lets cursors that were fetched before be requested again.
            this.requestedIds.clear();
            this.cursor = "0";
            this.requestPage("0");
        }

    }

    public final void  loadMore() {
        if (this.hasLoaded) {
            this.requestPage(this.cursor);
        }

    }

    // Each cursor is requested at most once until the next refresh
    private final void requestPage( String cursor) {
        if (!this.requestedIds.contains(cursor)) {
            // The cursor is marked before the request starts, so a second call with the same
            // cursor while the first is in flight is ignored.
            this.requestedIds.add(cursor);
            Task.callInBackground((Callable)(new CommunityVideoLoader(this,  cursor))).continueWith((Continuation)(new CommunityVideoResultHandler(this, cursor)), Task.UI_THREAD_EXECUTOR);
        }

    }

    private int page;
    private boolean hasLoaded;
     private final HashSet<String> requestedIds = new HashSet<>();
     /**
      * Starts at "0", the same value refresh resets it to.
      */
     private String cursor = "0";
     private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
     private final MutableLiveData<Boolean> loadMoreState = new MutableLiveData<>();
}
