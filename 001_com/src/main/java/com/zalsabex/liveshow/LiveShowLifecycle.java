package com.zalsabex.liveshow;

/**
 * A live-show view that follows its screen's visibility and shows a loading state while its
 * shows are fetched.
 */
public interface LiveShowLifecycle {
    void onViewShown();

    void onViewPaused();

    void onViewHidden();

    void onViewResumed();

    void showLoading();

    void hideLoading();
}
