package com.ixtefen.android.talktalk.widget;

/**
 * Told which user was picked in the daily ranking popup.
 */
public interface RankPopupListener {
    void onSelectIndex(int userId);
}
