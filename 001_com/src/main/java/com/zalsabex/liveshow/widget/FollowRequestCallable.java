/*
 * Background request behind a follow tap on anyone but the current singer; returns the server's
 * response, or null when no login response is stored.
 */
package com.zalsabex.liveshow.widget;

import com.zalsabex.liveshow.login.LoginHelper;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowRequestCallable implements Callable {
    final FollowClickListener followClick;

    FollowRequestCallable(FollowClickListener clickListener) {
        this.followClick = clickListener;
    }

    @Override
    public final Object call() throws Exception {
        ZalsabexLoginResponse loginResponse = LoginHelper.getLoginResponse();
        FollowAllResponse response;
        if (loginResponse != null) {
            // The API takes a list of ids, so the one shown user is wrapped in a single-element
            // list.
            ArrayList<Integer> userIds = new ArrayList<>();
            userIds.add(Integer.valueOf(followClick.popup.userId));
            // Inverts the current state: with isFollowing true the request carries false
            // (unfollow), with false it carries true (follow).
            response = NetworkApi.followUsers(userIds, !followClick.popup.isFollowing, loginResponse.SessionKey);
        } else {
            response = null;
        }
        return response;
    }
}
