package com.zalsabex.liveshow;

/**
 * The live-show lobby screen: its two tabs' loads, and the follow DJ screen it opens from the
 * title bar or from the following tab.
 */
public interface LobbyView extends FollowCallback {
    void openFollowDj();

    void openFollowDjFromFollowing();
}
