/*
 * Background half of the follow-all action. It sends the collected uids in one followUsers
 * request, with the flag set to true and the cached login's session key, and hands the
 * FollowAllResponse to the Bolts continuation.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowAllCallable implements Callable<FollowAllResponse>
{
    final ArrayList<Integer> uids;
    final FollowAllClickListener parent;
    
    FollowAllCallable(final FollowAllClickListener parent, final ArrayList<Integer> uids) {
        this.parent = parent;
        this.uids = uids;
    }
    
    @Override
    public final FollowAllResponse call() throws Exception {
        // The session key is read when the task runs, so LoginSessionCache must already hold a
        // response. If getCached returns null, this call throws and faults the task, and
        // FollowAllResultCallback then sees a null result.
        return NetworkApi.followUsers(this.uids, true, LoginSessionCache.getCached().SessionKey);
    }
}
