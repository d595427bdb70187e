/*
 * Loads the top-users list for FollowDJActivity off the UI thread. The list is passed out through
 * a shared Bolts Capture rather than as the task result. The Boolean result only signals whether a
 * cached login existed, and FollowDJLoadCallback reads the Capture after the task finishes.
 */
package com.zalsabex.liveshow;

import bolts.Capture;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;
import com.ixtefen.android.talktalk.plugin.network.TopUsersResponse;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowDJLoadCallable implements Callable<Boolean>
{
    final Capture result;
    final FollowDJActivity activity;
    
    FollowDJLoadCallable(final FollowDJActivity activity, final Capture result) {
        this.activity = activity;
        this.result = result;
    }
    
    @Override
    public final Boolean call() throws Exception {
        final ZalsabexLoginResponse cached = LoginSessionCache.getCached();
        if (cached == null) {
            return false;
        }
        final TopUsersResponse topUsers = NetworkApi.getTopUsers(cached.SessionKey, 20);
        // A response with code 0 stores its list, or an empty list when topUsers is null, so the
        // callback then empties djList. Any other outcome stores null, which the callback treats
        // as leaving djList untouched, while this method still returns true.
        if (topUsers != null && topUsers.code == 0) {
            final ArrayList<SingerFollowInfo> users = topUsers.topUsers;
            ArrayList<SingerFollowInfo> list = users;
            if (users == null) {
                list = new ArrayList<SingerFollowInfo>();
            }
            this.result.set(list);
        }
        else {
            this.result.set(null);
        }
        return true;
    }
}
