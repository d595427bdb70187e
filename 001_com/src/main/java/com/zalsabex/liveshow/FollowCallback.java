package com.zalsabex.liveshow;

/**
 * What the lobby's hot and following tabs (and their DJ cards) ask of the screen hosting them:
 * reloading either tab's lists and showing a loading state around a follow request.
 */
public interface FollowCallback {
    /** Reloads the hot tab: live shows, banner and DJ ranking. */
    void loadHot();

    /** Reloads the following tab: followed live channels, followed DJs and recommendations. */
    void loadFollowing();

    void showLoading();

    void hideLoading();
}
