/*
 * Background call that follows every user id in the list with one request, passing true and the
 * cached login's session key, and returns the response. A cached login must exist when it runs.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowListCallable implements Callable {
    final UserItemClickListener listener;
    final ArrayList ids;

    FollowListCallable(UserItemClickListener userItemClickListener, ArrayList arrayList) {
        this.listener = userItemClickListener;
        this.ids = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        return NetworkApi.followUsers(this.ids, true, LoginSessionCache.getCached().SessionKey);
    }
}
