/*
 * Holds the player screen's state: the current index, a loading flag, a count, a title, the
 * current video, the video status, a following flag and the card list, each as MutableLiveData for
 * observers to watch, plus the current video id as a plain string. The card list is also kept as a
 * plain ArrayList, and itemsLiveData starts out holding that same list.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewModel {
    private final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<VideoItem> videoLiveData;
    private final MutableLiveData<VideoStatus> stateLiveData;
    private final ArrayList<VideoCard> items;
    private final MutableLiveData<ArrayList<VideoCard>> itemsLiveData;
    private final MutableLiveData<Boolean> followingLiveData;
    private String vid;

    public final MutableLiveData<Integer> getIndexLiveData() {
        return this.indexLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final MutableLiveData<Integer> getCountLiveData() {
        return this.countLiveData;
    }

    public final MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public final MutableLiveData<VideoItem> getVideoLiveData() {
        return this.videoLiveData;
    }

    public final MutableLiveData<VideoStatus> getStateLiveData() {
        return this.stateLiveData;
    }

    public final ArrayList<VideoCard> getItems() {
        return this.items;
    }

    public final MutableLiveData<ArrayList<VideoCard>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final MutableLiveData<Boolean> getFollowingLiveData() {
        return this.followingLiveData;
    }

    public final void setVid(String vid) {
        Intrinsics.checkParameterIsNotNull(vid, "<set-?>");
        this.vid = vid;
    }

    public final String getVid() {
        return this.vid;
    }

    public PlayerViewModel() {
        // The video holder is an ActiveVideoLiveData, so each time it gains an active observer it
        // posts its current value again, even null before any video is set.
        this.videoLiveData = new ActiveVideoLiveData();
        this.stateLiveData = new MutableLiveData<>();
        // items must be assigned before ItemsLiveData is built, because that constructor reads
        // getItems(). If the order were reversed, the list LiveData would start with null.
        this.items = new ArrayList<>();
        this.itemsLiveData = new ItemsLiveData(this);
        this.followingLiveData = new MutableLiveData<>();
        // Starts as an empty string rather than null, and setVid rejects null, so getVid never
        // returns null.
        this.vid = "";
    }
}
