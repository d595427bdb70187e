/*
 * Background half of a single follow. It sends the one-element uid list built by
 * FollowSingerClickListener through the same followUsers batch call used for follow-all, reading
 * the session key from LoginSessionCache when the task runs.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the single-user follow for FollowSingerClickListener.
 */
final class FollowCallable implements Callable<FollowAllResponse>
{
    final ArrayList<Integer> uids;
    final FollowSingerClickListener parent;
    
    FollowCallable(final FollowSingerClickListener parent, final ArrayList<Integer> uids) {
        this.parent = parent;
        this.uids = uids;
    }
    
    @Override
    public final FollowAllResponse call() throws Exception {
        // A null cached login makes this throw and faults the task. FollowSingerResultCallback
        // then gets a null result and only hides the overlay.
        return NetworkApi.followUsers(this.uids, true, LoginSessionCache.getCached().SessionKey);
    }
}
