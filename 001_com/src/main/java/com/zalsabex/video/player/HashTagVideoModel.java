/*
 * Holds the videos for one hashtag page. selectTag and loadTag store the tag without a leading '#'
 * and clear the list, and loadTag also starts fetching the tag's info. refresh and clearFilter
 * fetch the tag's videos on the model's executor and pass them to a continuation on the UI thread.
 * Loading, empty, header and single-video states are exposed as LiveData.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;
import com.zalsabex.video.HashtagInfo;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class HashTagVideoModel extends VideoListViewModel {

    public static final String getTagFilter(HashTagVideoModel model) {
        return model.tagFilter;
    }

    public static final void setTagFilter(HashTagVideoModel model, String tagFilter) {

        model.tagFilter = tagFilter;
    }

    public static final String getTag(HashTagVideoModel model) {
        return model.tag;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    public final MutableLiveData<VideoItem> getVideos3() {
        return this.videos3;
    }

    public final MutableLiveData<HashtagInfo> getHeaderState() {
        return this.headerState;
    }



    public final String getDisplayTag() {
        // Adds back the '#' that selectTag and loadTag remove: a stored "cats" displays as
        // "#cats".
        return "#" + this.tag;
    }

    // The tag is stored without its leading '#'
    public final void  selectTag( String tag) {

        String encoded = tag;
        // Only one leading '#' is removed, so "##a" becomes "#a".
        if (kotlin.text.StringsKt.startsWith((CharSequence)tag, '#', false)) {
            encoded = tag.substring(1);
        }

        this.tag = encoded;
        // selectTag clears the filter but loads nothing, while loadTag keeps the current filter.
        this.tagFilter = "";
        this.clear();
    }

    public final void  loadTag( String tag) {

        String currentTag = tag;
        if(kotlin.text.StringsKt.startsWith((CharSequence)tag, '#', false) ) {
            currentTag = tag.substring(1);
        }
        this.tag = currentTag;
        this.clear();
        Task.call((Callable)(new HashTagInfoLoader(this, currentTag)), (Executor)this.getExecutor());
    }

    public final void  loadFromModel( VideoListViewModel model) {

        // Clears this model and copies in the other model's current videos, so both start from the
        // same list.
        this.clear();
        this.appendVideos((List)model.getVideos());
    }

    public final void  clearFilter() {
        this.tagFilter = "";
        this.loadTagInfo();
    }

    public final void  refresh() {
        this.loadTagInfo();
    }

    private final void loadTagInfo() {
        // clearExisting is true only when the filter is empty. The continuation receives it
        // together with the loaded videos.
        boolean clearExisting = ((CharSequence)this.tagFilter).length() == 0;
        Task.call((Callable)(new HashTagVideoLoader(this)), (Executor)this.getExecutor()).continueWith((Continuation)(new HashTagVideosContinuation(this, clearExisting)), Task.UI_THREAD_EXECUTOR);
    }

    public final void  loadVideo( String vid) {

        Task.call((Callable)(new HashTagVideoSingleLoader(this, vid)), (Executor)this.getExecutor());
    }


    /**
     * volatile makes each write visible to other threads at once, such as the executor threads the
     * loaders run on.
     */
    private volatile String tagFilter = "";
    private String tag = "";
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private final MutableLiveData<VideoItem> videos3 = new MutableLiveData<>();
    private final MutableLiveData<HashtagInfo> headerState = new MutableLiveData<>();

}
