/*
 * Background call behind FollowClickListener. It wraps the DJFollowView's single userId in a list
 * and follows it through the same batch API, with true and the cached session key, so a cached
 * login must exist.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowUserCallable implements Callable {
    final FollowClickListener listener;

    FollowUserCallable(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    @Override
    public final Object call() throws Exception {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(this.listener.followView.userId);
        return NetworkApi.followUsers(arrayList, true, LoginSessionCache.getCached().SessionKey);
    }
}
