/*
 * Shares follow changes as one LiveData of (user id, status) pairs, and defines the status codes:
 * 0 for none, 1 for following and 2 for mutual.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.Pair;

public final class GlobalFollowModel extends ViewModel {

    public final MutableLiveData<Pair<String, Integer>> getUserFollowEvent() {
        return this.userFollowEvent;
    }

    public final void follow( String userId) {
        // postValue can be called from any thread. If several pairs are posted before delivery,
        // main-thread observers receive only the latest one.
        userFollowEvent.postValue(new Pair<>(userId, STATUS_FOLLOWING));
    }

    public final void unfollow( String userId) {
        userFollowEvent.postValue(new Pair<>(userId, STATUS_NONE));
    }

    private final MutableLiveData<Pair<String, Integer>> userFollowEvent = new MutableLiveData<>();

    public static final int getStatusNone() {
        return STATUS_NONE;
    }

    public static final int getStatusFollowing() {
        return STATUS_FOLLOWING;
    }

    public static final int getStatusMutual() {
        return STATUS_MUTUAL;
    }

    public static final PlayerConstants Companion;

    private static final int STATUS_NONE;
    private static int STATUS_FOLLOWING;
    private static int STATUS_MUTUAL;

    static {
        STATUS_NONE = 0;
        STATUS_FOLLOWING = 1;
        STATUS_MUTUAL = 2;
        Companion = new PlayerConstants((byte) 0);
        STATUS_FOLLOWING = 1;
        STATUS_MUTUAL = 2;
    }
}
