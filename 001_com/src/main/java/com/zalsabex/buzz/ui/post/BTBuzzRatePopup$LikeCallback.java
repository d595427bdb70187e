package com.zalsabex.buzz.ui.post;

/**
 * Gets the id of the face tapped in a BTBuzzRatePopup.
 */
public interface BTBuzzRatePopup$LikeCallback {
    void onLikeClick(int rate);
}
