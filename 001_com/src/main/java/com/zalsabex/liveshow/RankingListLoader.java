/*
 * Fetches the singer list for the cached login session on a background thread and adds each uid to
 * the ranking activity's loadedIds, which isFollowed later reads. Ids already in the set are
 * skipped, so repeated loads add no duplicates. Without a cached session, nothing is fetched.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.veltenex.log.ListUtils;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.SingerProfile;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * load the ids of the followed users into the activity
 */
final class RankingListLoader implements Callable {
    final RankingActivity activity;
    RankingListLoader(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        final ZalsabexLoginResponse session = LoginSessionCache.getCached();
        if (session != null) {
            final ArrayList<SingerProfile> profiles = NetworkApi.getSingers(session.SessionKey).singers;
            // An empty singer list leaves loadedIds unchanged.
            if (!ListUtils.isEmpty(profiles)) {
                for (SingerProfile profile : profiles) {
                    if (!activity.loadedIds.contains(profile.uid)) {
                        activity.loadedIds.add(profile.uid);
                    }
                }
            }
        }
        return null;
    }
}
