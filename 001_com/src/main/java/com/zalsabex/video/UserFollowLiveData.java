package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class UserFollowLiveData extends MutableLiveData<ArrayList<FollowerItem>> {
    /**
     * Holds its empty list from the start, which the screen's first load (started in its onCreate,
     * on a background thread) fills in place: a load that lands before the screen's start
     * activates this LiveData is kept, not dropped for a new list.
     */
    UserFollowLiveData() {
        setValue(new ArrayList<>());
    }
}
