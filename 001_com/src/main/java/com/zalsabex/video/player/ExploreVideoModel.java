/*
 * Loads explore videos for a query, one request at a time. isLoading blocks new loads until it is
 * cleared. The loader runs on the model's executor, and its result is handled on the UI thread
 * together with the query it was started for.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ExploreVideoModel
extends VideoListViewModel {

     public final MutableLiveData<Boolean> getRefreshState() {
        return this.refreshState;
    }

     public final MutableLiveData<Boolean> getLoadMoreState() {
        return this.loadMoreState;
    }

     public static final void  setQuery(ExploreVideoModel model, String query) {

         model.query = query;
    }

     public static final void  resetLoading(ExploreVideoModel model, boolean loading) {


         model.isLoading = false;
    }

     public final ArrayList<HashTagItem> getVideos2() {
        return this.videos2;
    }



    /**
     * Clears the stored query and loads with an empty one; reload repeats the last stored query.
     */
    public final void  reset() {
        this.query = "";
        this.loadVideos("");
    }

    public final void  reload() {
        this.loadVideos(this.query);
    }

    private final void loadVideos( String q) {
        // A call made while a load is running is dropped, not queued.
        if (!this.isLoading) {
            this.isLoading = true;
            Task.call((Callable)(new ExploreVideoLoader(this, q)), (Executor)this.getExecutor()).continueWith((Continuation)(new ExploreVideoResultHandler(this, q)), Task.UI_THREAD_EXECUTOR);
        }
    }


    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadMoreState = new MutableLiveData<>();
    private String query = "";
    private final ArrayList<HashTagItem> videos2 = new ArrayList<>();
    private boolean isLoading;




}
