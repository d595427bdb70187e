/*
 * Sends the follow or unfollow request for one ranking entry on a background thread and returns
 * success as a Boolean. The flag holds the current follow state, so true sends an unfollow and
 * false sends a follow. Entries with a positive buid go through VideoApi with the user's request
 * tag. Other entries use the cached login session and NetworkApi, keyed by the entry's uid.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowTask implements Callable {
    final FollowClickHandler owner;
    final RankEntry item;
    final boolean follow;

    FollowTask(FollowClickHandler owner, RankEntry item, boolean follow) {
        this.owner = owner;
        this.item = item;
        this.follow = follow;
    }

    @Override
    public Object call() throws Exception {
        // A buid of zero or less selects the session-based path below.
        if (item.buid > 0) {
            BaseResponse result;
            if (follow) {
                Logger.info("zalsabex user unfollow %d", item.buid);
                result = VideoApi.unfollowUser(UserInfoManager
                    .getInstance().getRequestTag(), String.valueOf(item.buid));
            } else {
                Logger.info("zalsabex user follow %d", item.buid);
                result = VideoApi.followUser(UserInfoManager
                    .getInstance().getRequestTag(), String.valueOf(item.buid));
            }
            // Success means a non-null response whose code is 0.
            return result != null && result.getCode() == 0;
        }
        final ZalsabexLoginResponse session = LoginSessionCache.getCached();
        if (session != null) {
            final ArrayList<Integer> uids = new ArrayList<Integer>();
            uids.add(Integer.valueOf(item.uid));
            Logger.info("blive user follow %d", item.uid);
            // The negated flag is passed here, which keeps the inverted meaning used in the branch
            // above.
            final FollowAllResponse fll = NetworkApi.followUsers(uids, !follow, session.SessionKey);
            if (fll == null) {
                Logger.warn("follow response null");
                return Boolean.FALSE;
            }
            // Succeeds only when the response lists no error results.
            return ListUtils.isEmpty(fll.errorResults);
        }
        // Without a cached session nothing is sent, and the result is false.
        Logger.warn("no session key ,can not follow");
        return Boolean.FALSE;
    }
}
