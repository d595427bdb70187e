package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class UserFollowLiveData extends MutableLiveData<ArrayList<FollowerItem>> {
    UserFollowLiveData() {}

    /**
     * Each activation replaces the value with a new empty list, dropping any items posted before.
     */
    @Override
    protected final void onActive() {
        super.onActive();
        setValue(new ArrayList<>());
    }
}
